/*
 * Keeps the app's song lists, their member songs and play-count rankings in a greenDAO database,
 * and wraps the server calls for follows, likes, comments, song pages and search. Songs and lists
 * are separate tables linked by JoinMusicList rows, each holding a list key (LId), a song row key
 * (MId) and a Sort value. Methods that change membership also refresh the list's cover fields (pic
 * or pic_uri) from its lowest-Sort song, clear the list's cached song relation and post an
 * EventBus event. The ranking queries first call resetDailyPlayCounts, so the week and month
 * counts they sort on are recomputed at most once per calendar day.
 */
package app.database;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.BaseResponse;
import com.tw.mp3.bean.PingLunEntity;
import com.tw.mp3.bean.greendao.JoinMusicList;
import com.tw.mp3.bean.greendao.JoinMusicListDao;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.MusicEntityDao;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.bean.greendao.SongListEntityDao;

import app.base.mvp.BaseView;
import app.cache.util.AppUtils;
import app.constant.Constants;
import app.database.api.ApiService;
import app.database.api.RequestParams;
import app.model.FavoriteChangedEvent;
import app.model.MusicChangedEvent;
import app.model.SonglistRefreshEvent;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.util2.StringUtils;

import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class MusicListRepository {
    /**
     * Retrofit-style service whose methods return RxJava Observables; it is used only by the
     * network methods, never by the database ones.
     */
    public ApiService api;
    /**
     * Builds the signed parameter string for the collect calls and for fetchSongs.
     */
    public RequestParams helper;

    public MusicListRepository(ApiService api, RequestParams helper) {
        this.api = api;
        this.helper = helper;
    }

    // --- Song list management ---

    public boolean toggleSongList(SongListEntity item) {
        // Matches by remote id among lists of type "INTERNET" only, so a "LOCAL" list with the
        // same id is not found here and does not count as followed.
        SongListEntityDao dao = BaseApp.getInstance().daoSession.getSongListEntityDao();
        QueryBuilder<SongListEntity> query = dao.queryBuilder();
        query.where(SongListEntityDao.Properties.Type.eq("INTERNET"),
                SongListEntityDao.Properties.Id.eq(item.getId()));
        List<SongListEntity> result = query.list();
        boolean added;
        // Only the first match is deleted, by its local key; its resType is read before deletion
        // so the refresh event can carry it.
        if (result != null && result.size() > 0) {
            int resType = result.get(0).getResType();
            dao.deleteByKey(result.get(0).get_id());
            added = false;
            item.setChecked(false);
            EventBus.getDefault().post(new SonglistRefreshEvent(false, resType, item.getId()));
        } else {
            // Before a new list is inserted, the followed lists are renumbered 1..n in their
            // current Sort order; for example, sorts 4, 7, 9 become 1, 2, 3.
            List<SongListEntity> list = getInternetSongLists();
            int i = 0;
            while (i < list.size()) {
                list.get(i).setSort(i + 1);
                i++;
            }
            dao.saveInTx(list);
            // The type is set on the caller's object, so its checked flag and type reflect the new
            // state even if the caller never reloads it.
            item.setType("INTERNET");
            added = true;
            item.setChecked(true);
            // insertOrReplace keys on the entity's local primary key, so an item that already has
            // one overwrites that row instead of adding a new one.
            dao.insertOrReplace(item);
            EventBus.getDefault().post(new SonglistRefreshEvent(false, item.getResType(), item.getId()));
        }
        return added;
    }

    /**
     * Toggles a song in the built-in list chosen by its is_mv value: 3 selects TYPE_FAVORITE and
     * any other value selects TYPE_LOCAL. The result is true when the song was added and false
     * when it was removed. The song row is reused if its remote id is already stored and inserted
     * otherwise, so removing never deletes the song itself.
     */
    @SuppressLint("WrongConstant")
    public boolean addMusicToList(MusicEntity item) {
        MusicEntityDao musicDao = BaseApp.getInstance().daoSession.getMusicEntityDao();
        QueryBuilder<MusicEntity> musicQuery = musicDao.queryBuilder();
        musicQuery.where(MusicEntityDao.Properties.Id.eq(item.getId()));
        List<MusicEntity> existing = musicQuery.list();
        Long musicId;
        // musicId is the local row key, which join rows use as MId; the remote id is used only to
        // find the row.
        if (existing == null || existing.size() == 0) {
            musicId = musicDao.insertOrReplace(item);
        } else {
            musicId = existing.get(0).get_id();
        }

        SongListEntityDao dao = BaseApp.getInstance().daoSession.getSongListEntityDao();
        QueryBuilder<SongListEntity> listQuery = dao.queryBuilder();
        // The list row is looked up by its primary key, which equals the same constant used as
        // LId, so the row for that constant must exist, since get(0) is used without a size check.
        listQuery.where(SongListEntityDao.Properties._id.eq(
                item.getIs_mv() == 3 ? Constants.TYPE_FAVORITE : Constants.TYPE_LOCAL));
        List<SongListEntity> localList = listQuery.list();

        JoinMusicListDao joinDao = BaseApp.getInstance().daoSession.getJoinMusicListDao();
        QueryBuilder<JoinMusicList> joinQuery = joinDao.queryBuilder();
        joinQuery.where(JoinMusicListDao.Properties.LId.eq(item.getIs_mv() == 3 ? Constants.TYPE_FAVORITE : Constants.TYPE_LOCAL),
                JoinMusicListDao.Properties.MId.eq(musicId));
        List<JoinMusicList> joins = joinQuery.list();

        boolean added;
        // When a join already exists, the method removes it; otherwise it adds one. Only the first
        // matching join is deleted.
        if (joins != null && joins.size() != 0) {
            added = false;
            joinDao.delete(joins.get(0));

            // After removal the cover is taken from the remaining song with the lowest Sort. When
            // the list is empty, both cover fields are cleared.
            QueryBuilder<JoinMusicList> firstQuery = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
            firstQuery.where(JoinMusicListDao.Properties.LId.eq(localList.get(0).get_id()));
            firstQuery.orderAsc(JoinMusicListDao.Properties.Sort);
            List<JoinMusicList> firstJoins = firstQuery.list();
            if (firstJoins != null && firstJoins.size() > 0) {
                MusicEntity m = BaseApp.getInstance().daoSession.getMusicEntityDao().load(firstJoins.get(0).getMId());
                // Local files use their url as pic_uri and online songs use pic; the other field
                // is always set to empty, so only one of them is non-empty.
                if (m.getIsLocalMusic()) {
                    localList.get(0).setPic_uri(m.getUrl());
                    localList.get(0).setPic("");
                } else {
                    localList.get(0).setPic(m.getPic());
                    localList.get(0).setPic_uri("");
                }
            } else {
                localList.get(0).setPic_uri("");
                localList.get(0).setPic("");
            }
        } else {
            QueryBuilder<JoinMusicList> existsQuery = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
            existsQuery.where(JoinMusicListDao.Properties.LId.eq(localList.get(0).get_id()));
            existsQuery.orderAsc(JoinMusicListDao.Properties.Sort);
            List<JoinMusicList> existsJoins = existsQuery.list();
            if (existsJoins != null && existsJoins.size() > 0) {
                // Existing joins are renumbered 1..n in ascending Sort order before the new join
                // is inserted; for example, sorts 3, 8, 10 become 1, 2, 3.
                int sortVal = 0;
                while (sortVal < existsJoins.size()) {
                    sortVal++;
                    existsJoins.get(sortVal - 1).setSort(sortVal);
                }
                BaseApp.getInstance().daoSession.getJoinMusicListDao().saveInTx(existsJoins);
            }

            // Sort is not set on the new join, so its position comes from the entity's default
            // value rather than from the renumbering above.
            JoinMusicList newJoin = new JoinMusicList();
            newJoin.setLId(item.getIs_mv() == 3 ? Constants.TYPE_FAVORITE : Constants.TYPE_LOCAL);
            newJoin.setMId(musicId);
            added = true;
            joinDao.insert(newJoin);

            // On add, the cover is taken from the song just added, not from the lowest-Sort song.
            if (item.getIsLocalMusic()) {
                localList.get(0).setPic_uri(item.getUrl());
                localList.get(0).setPic("");
            } else {
                localList.get(0).setPic(item.getPic());
                localList.get(0).setPic_uri("");
            }
        }

        // Resets greenDAO's cached to-many song list on the list entity, so the next access
        // reloads it from the join table.
        localList.get(0).resetMusicEntities();
        BaseApp.getInstance().daoSession.getSongListEntityDao().save(localList.get(0));
        // The event carries the song's is_mv value, so listeners can tell whether the favorite or
        // the local list changed.
        EventBus.getDefault().post(new MusicChangedEvent(item.getIs_mv()));
        return added;
    }

    /**
     * Returns followed server lists ordered by Sort ascending, the same order toggleSongList
     * renumbers them in.
     */
    public List<SongListEntity> getInternetSongLists() {
        QueryBuilder<SongListEntity> query = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder();
        query.where(SongListEntityDao.Properties.Type.eq("INTERNET"));
        query.orderAsc(SongListEntityDao.Properties.Sort);
        return query.list();
    }

    /**
     * Returns the lists of type "LOCAL", ordered by Sort ascending.
     */
    public List<SongListEntity> getLocalSongLists() {
        QueryBuilder<SongListEntity> query = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder();
        query.where(SongListEntityDao.Properties.Type.eq("LOCAL"));
        query.orderAsc(SongListEntityDao.Properties.Sort);
        return query.list();
    }

    /**
     * Uses the same type and id match that toggleSongList uses, so it reports true exactly when a
     * toggle would remove the list.
     */
    public boolean isInternetSongList(SongListEntity item) {
        QueryBuilder<SongListEntity> query = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder();
        query.where(SongListEntityDao.Properties.Type.eq("INTERNET"),
                SongListEntityDao.Properties.Id.eq(item.getId()));
        List<SongListEntity> list = query.list();
        return list != null && list.size() > 0;
    }

    /**
     * sendFollow passes the list id as the action argument; the same pair goes both to the path
     * arguments and to the signed parameters.
     */
    public Observable<BaseResponse<String>> requestCollect(String userId, String action) {
        return api.collect(userId, action, helper.buildUserParams(userId, action));
    }

    public Observable<BaseResponse<String>> requestCancelCollect(String userId, String action) {
        return api.cancelCollect(userId, action, helper.buildUserParams(userId, action));
    }

    /**
     * Sends a signed-in user's follow (true) or unfollow (false) of a song list to the server, so
     * the liked lists synced at the next start keep it. Signed out, the follow stays local.
     */
    public void sendFollow(BaseView view, String listId, boolean followed) {
        // A missing user ends the call before any request is built, so there is no error callback.
        if (BaseApp.getInstance().user == null) return;
        String userId = BaseApp.getInstance().user.getId();
        // The raw Observable type lets either branch be chained through the shared transformers
        // below.
        Observable request = followed ? requestCollect(userId, listId) : requestCancelCollect(userId, listId);
        // The transformers run in order: schedulers first, then response unwrapping, then binding
        // to the view's lifecycle, so the request is disposed with the view.
        request.compose(SchedulersTransformer.INSTANCE).compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle()).subscribe(new BaseObserver(view, false));
    }

    public boolean removeFromFavorites(MusicEntity item) {
        // Matches on the song's local key (get_id), not its remote id, so the passed entity must
        // already carry its row key. It deletes every matching join in the TYPE_ONLINE list and
        // posts FavoriteChangedEvent only if at least one was deleted.
        QueryBuilder<JoinMusicList> query = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
        query.where(JoinMusicListDao.Properties.LId.eq(Constants.TYPE_ONLINE),
                JoinMusicListDao.Properties.MId.eq(item.get_id()));
        List<JoinMusicList> list = query.list();
        if (list != null && list.size() != 0) {
            BaseApp.getInstance().daoSession.getJoinMusicListDao().deleteInTx(list);
            EventBus.getDefault().post(new FavoriteChangedEvent());
            return true;
        }
        return false;
    }

    public boolean isFavorite(MusicEntity item) {
        // Applies the same is_mv rule as addMusicToList (3 selects TYPE_FAVORITE, otherwise
        // TYPE_LOCAL) after resolving the remote id to a local row. A song with no stored row is
        // reported as false.
        QueryBuilder<MusicEntity> query = BaseApp.getInstance().daoSession.getMusicEntityDao().queryBuilder();
        query.where(MusicEntityDao.Properties.Id.eq(item.getId()));
        List<MusicEntity> list = query.list();
        if (list != null && list.size() != 0) {
            Long mId = list.get(0).get_id();
            QueryBuilder<JoinMusicList> joinQuery = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
            joinQuery.where(JoinMusicListDao.Properties.LId.eq(item.getIs_mv() == 3 ? Constants.TYPE_FAVORITE : Constants.TYPE_LOCAL),
                    JoinMusicListDao.Properties.MId.eq(mId));
            List<JoinMusicList> joinList = joinQuery.list();
            if (joinList != null && joinList.size() != 0) {
                return true;
            }
        }
        return false;
    }

    public Observable<BaseResponse<String>> sendAction(String userId, String mediaId, int action) {
        // Builds a JSON payload with the same values as the plain arguments, plus version,
        // language and app id. The payload is sent through AppUtils.aesEncryptBase64 as the last
        // argument of setDynamicLike.
        JsonObject object = new JsonObject();
        object.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
        object.addProperty("userid", userId);
        object.addProperty("lang", BaseApp.getInstance().language);
        object.addProperty("id", mediaId);
        object.addProperty("action", action);
        object.addProperty("appid", 18);
        return api.setDynamicLike(userId, mediaId, action, AppUtils.aesEncryptBase64(object.toString()));
    }

    // --- Comments ---

    public Observable<BaseResponse<List<PingLunEntity>>> fetchComments(String userId, int type, String mediaId, int commentType, int page) {
        // The page size 30 appears both in the JSON and in the plain arguments to getComments; the
        // two must stay equal.
        JsonObject object = new JsonObject();
        object.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
        object.addProperty("userid", userId);
        object.addProperty("type", type);
        object.addProperty("mediaid", mediaId);
        object.addProperty("commentType", commentType);
        object.addProperty("page", page);
        object.addProperty("pageSize", 30);
        object.addProperty("appid", 18);
        return api.getComments(userId, type, mediaId, commentType, page, 30,
                AppUtils.aesEncryptBase64(object.toString()));
    }

    public Observable<BaseResponse<List<MusicEntity>>> fetchSongs(String userId, int page) {
        // The page size 30 and the trailing 0 are passed both directly and into
        // buildSongListParams, so changing one needs the same change in the other.
        return api.getSongCollection(userId, page, 30, StringUtils.getMediaType(), 0,
                helper.buildSongListParams(page, 30, userId, 0));
    }

    public Observable<BaseResponse<List<MusicEntity>>> searchMusic(String keyword) {
        // The media type in the URL comes from StringUtils, while the JSON's resourcetype comes
        // from the app config, so the two are read from separate sources.
        int mediaType = StringUtils.getMediaType();
        JsonObject object = new JsonObject();
        object.addProperty("search", keyword);
        object.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
        object.addProperty("resourcetype", BaseApp.getInstance().getAppConfig().getMedia_type());
        object.addProperty("appid", 18);
        return api.searchMusic(mediaType, keyword, AppUtils.aesEncryptBase64(object.toString()));
    }

    public List<MusicEntity> getMusicsInList(Long listId) {
        // Joins are read in descending Sort and each song is inserted at index 0, so the result is
        // ascending. For example, sorts 3, 2, 1 are read in that order and become songs for 1, 2,
        // 3.
        QueryBuilder<JoinMusicList> query = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
        query.where(JoinMusicListDao.Properties.LId.eq(listId));
        query.orderDesc(JoinMusicListDao.Properties.Sort);
        List<JoinMusicList> joins = query.list();
        List<MusicEntity> result = new ArrayList<>();
        MusicEntityDao dao = BaseApp.getInstance().daoSession.getMusicEntityDao();
        for (JoinMusicList join : joins) {
            result.add(0, dao.load(join.getMId()));
        }
        return result;
    }

    public List<MusicEntity> getMusicsInLists(Long listId, Long otherListId) {
        // Join rows from both lists are merged by Sort in one ascending sequence. A song present
        // in both lists appears twice, once for each join row.
        QueryBuilder<JoinMusicList> query = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
        // entries belonging to either of the two lists
        query.where(query.or(JoinMusicListDao.Properties.LId.eq(listId),
                JoinMusicListDao.Properties.LId.eq(otherListId)));
        // Descending order combined with insertion at index 0 yields ascending Sort, as in
        // getMusicsInList.
        query.orderDesc(JoinMusicListDao.Properties.Sort);
        List<JoinMusicList> joins = query.list();
        List<MusicEntity> result = new ArrayList<>();
        MusicEntityDao dao = BaseApp.getInstance().daoSession.getMusicEntityDao();
        for (JoinMusicList join : joins) {
            result.add(0, dao.load(join.getMId()));
        }
        return result;
    }

    public List<MusicEntity> getDownloadedMusic(boolean downloaded) {
        // Walks every song joined to the TYPE_ONLINE list and keeps those whose download flag
        // matches the argument: true returns finished downloads and false returns unfinished ones.
        // The joins are queried without an order, and each kept song is inserted at index 0.
        QueryBuilder<JoinMusicList> joinQuery = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
        joinQuery.where(JoinMusicListDao.Properties.LId.eq(Constants.TYPE_ONLINE));
        List<JoinMusicList> joins = joinQuery.list();
        List<MusicEntity> result = new ArrayList<>();
        MusicEntityDao dao = BaseApp.getInstance().daoSession.getMusicEntityDao();
        for (JoinMusicList join : joins) {
            MusicEntity m = dao.load(join.getMId());
            if (downloaded) {
                if (m.getIsDownloadSuccess()) {
                    result.add(0, m);
                }
            } else if (!m.getIsDownloadSuccess()) {
                result.add(0, m);
            }
        }
        return result;
    }

    public boolean checkDownloaded(MusicEntity item) {
        // Returns true when the song, found by remote id, has a join in the TYPE_ONLINE list. In
        // that case it also sets isDownload on the passed item; it never sets that flag to false.
        QueryBuilder<MusicEntity> query = BaseApp.getInstance().daoSession.getMusicEntityDao().queryBuilder();
        query.where(MusicEntityDao.Properties.Id.eq(item.getId()));
        List<MusicEntity> list = query.list();
        if (list == null || list.size() == 0) {
            return false;
        }
        Long mId = list.get(0).get_id();
        QueryBuilder<JoinMusicList> joinQuery = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
        joinQuery.where(JoinMusicListDao.Properties.LId.eq(Constants.TYPE_ONLINE),
                JoinMusicListDao.Properties.MId.eq(mId));
        List<JoinMusicList> joinList = joinQuery.list();
        if (joinList != null && joinList.size() != 0) {
            // The flag is written only on the caller's object, not saved to the database.
            item.setIsDownload(true);
            return true;
        }
        return false;
    }

    // --- Rankings ---

    public void resetDailyPlayCounts() {
        // Runs its body only when the day of year differs from the one stored under
        // "BOARD_NEW_DAY". Calendar.get(6) is DAY_OF_YEAR and get(1) is YEAR.
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));
        Calendar lastCheck = Calendar.getInstance();
        lastCheck.setTimeInMillis(SharedPrefsUtils.getLong(BaseApp.getInstance(), "BOARD_NEW_DAY", 0L));
        if (now.get(6) == lastCheck.get(6)) {
            return;
        }

        // The new timestamp is stored before the songs are processed, so a second call on the same
        // day returns at once.
        SharedPrefsUtils.put(BaseApp.getInstance(), "BOARD_NEW_DAY", System.currentTimeMillis());
        MusicEntityDao dao = BaseApp.getInstance().daoSession.getMusicEntityDao();
        QueryBuilder<MusicEntity> query = dao.queryBuilder();
        // Only songs that have been played at least once are processed.
        query.where(MusicEntityDao.Properties.LastPlayTime.gt(0));
        List<MusicEntity> list = query.list();

        // Songs not played for more than 31 days are either deleted or keep their stale week and
        // month counts with only their day map cleared. getOldMusic reads those kept counts.
        for (MusicEntity m : list) {
            // 2678400000 ms = 31 days
            if (m.getLastPlayTime() < System.currentTimeMillis() - 2678400000L) {
                // A row is deleted only when it belongs to no song list and its month count is
                // below 20. Otherwise it is kept so that list members and heavily played songs
                // survive.
                if (m.getSongListEntities().size() == 0 && m.getMonthPlayCount() < 20) {
                    dao.deleteByKey(m.get_id());
                } else {
                    m.setDaysPlayCount(null);
                    dao.save(m);
                }
            } else {
                // Both totals are rebuilt from zero out of the per-day map on each daily run.
                m.setWeekPlayCount(0);
                m.setMonthPlayCount(0);
                LinkedHashMap<String, Integer> dayCounts = m.getDaysPlayCount();
                if (dayCounts != null) {
                    Iterator<Map.Entry<String, Integer>> iter = dayCounts.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<String, Integer> entry = iter.next();
                        // keys are "<year>_<dayOfYear>"
                        String[] parts = entry.getKey().split("_");
                        boolean inWeek;
                        Calendar iterCal = Calendar.getInstance();
                        int currentYear = iterCal.get(1);
                        int dayOfYear = iterCal.get(6);
                        // The age in days is today's day of year minus the key's day. Across a
                        // year boundary, 365 is added; for example, today day 3 and key day 360
                        // give 3 - 360 + 365 = 8.
                        if (currentYear == Integer.parseInt(parts[0])) {
                            inWeek = dayOfYear - Integer.parseInt(parts[1]) < 7;
                        } else {
                            inWeek = dayOfYear - Integer.parseInt(parts[1]) + 365 < 7;
                        }

                        // An entry under 7 days old adds to both totals; for example, today day 45
                        // and key day 40 give 5.
                        if (inWeek) {
                            m.setWeekPlayCount(m.getWeekPlayCount() + entry.getValue());
                            m.setMonthPlayCount(m.getMonthPlayCount() + entry.getValue());
                        } else {
                            String[] mParts = entry.getKey().split("_");
                            boolean inMonth;
                            Calendar monthCal = Calendar.getInstance();
                            int mYear = monthCal.get(1);
                            int mDay = monthCal.get(6);
                            if (mYear == Integer.parseInt(mParts[0])) {
                                inMonth = mDay - Integer.parseInt(mParts[1]) < 30;
                            } else {
                                inMonth = mDay - Integer.parseInt(mParts[1]) + 365 < 30;
                            }

                            // An entry 7 to 29 days old adds only to the month total. An older one
                            // is removed from the map, so the map holds at most about 30 days. In
                            // the cross-year example, the value 8 counts for the month only.
                            if (inMonth) {
                                m.setMonthPlayCount(m.getMonthPlayCount() + entry.getValue());
                            } else {
                                iter.remove();
                            }
                        }
                    }
                    // The pruned map is set back on the entity before save, so the stored copy
                    // loses the removed days.
                    m.setDaysPlayCount(dayCounts);
                    dao.save(m);
                }
            }
        }
    }

    public List<MusicEntity> getWeekRanking(int mediaType) {
        // mediaType 2 means all songs; any other value keeps only songs whose Is_mv equals it. The
        // same rule is used in each ranking method below.
        resetDailyPlayCounts();
        MusicEntityDao dao = BaseApp.getInstance().daoSession.getMusicEntityDao();
        if (mediaType == 2) {
            QueryBuilder<MusicEntity> query = dao.queryBuilder();
            query.where(MusicEntityDao.Properties.WeekPlayCount.gt(0));
            query.orderDesc(MusicEntityDao.Properties.WeekPlayCount);
            return query.list();
        } else {
            QueryBuilder<MusicEntity> query = dao.queryBuilder();
            query.where(MusicEntityDao.Properties.WeekPlayCount.gt(0),
                    MusicEntityDao.Properties.Is_mv.eq(mediaType));
            query.orderDesc(MusicEntityDao.Properties.WeekPlayCount);
            return query.list();
        }
    }

    public List<MusicEntity> getMonthRanking(int mediaType) {
        // Songs last played more than 31 days ago are excluded, because the daily reset leaves
        // their month counts unrecomputed.
        resetDailyPlayCounts();
        MusicEntityDao dao = BaseApp.getInstance().daoSession.getMusicEntityDao();
        if (mediaType == 2) {
            QueryBuilder<MusicEntity> query = dao.queryBuilder();
            // PropertyCondition with ">?" binds the cutoff time as a parameter against
            // LastPlayTime.
            query.where(MusicEntityDao.Properties.MonthPlayCount.gt(0),
                    new WhereCondition.PropertyCondition(MusicEntityDao.Properties.LastPlayTime, ">?",
                            System.currentTimeMillis() - 2678400000L));
            query.orderDesc(MusicEntityDao.Properties.MonthPlayCount);
            return query.list();
        } else {
            QueryBuilder<MusicEntity> query = dao.queryBuilder();
            query.where(MusicEntityDao.Properties.MonthPlayCount.gt(0),
                    new WhereCondition.PropertyCondition(MusicEntityDao.Properties.LastPlayTime, ">?",
                            System.currentTimeMillis() - 2678400000L),
                    MusicEntityDao.Properties.Is_mv.eq(mediaType));
            query.orderDesc(MusicEntityDao.Properties.MonthPlayCount);
            return query.list();
        }
    }

    /**
     * "Your old music": songs played more than 19 times in their last active week and not played
     * for 31 days, most played first.
     */
    public List<MusicEntity> getOldMusic(int mediaType) {
        resetDailyPlayCounts();
        MusicEntityDao dao = BaseApp.getInstance().daoSession.getMusicEntityDao();
        if (mediaType == 2) {
            QueryBuilder<MusicEntity> query = dao.queryBuilder();
            // Uses the counts that resetDailyPlayCounts leaves untouched for songs idle over 31
            // days, so WeekPlayCount here is the total from their last recomputed week.
            query.where(MusicEntityDao.Properties.WeekPlayCount.gt(19),
                    new WhereCondition.PropertyCondition(MusicEntityDao.Properties.LastPlayTime, "<?",
                            System.currentTimeMillis() - 2678400000L));
            // Filtering is on the week count, but ordering is on the month count.
            query.orderDesc(MusicEntityDao.Properties.MonthPlayCount);
            return query.list();
        } else {
            QueryBuilder<MusicEntity> query = dao.queryBuilder();
            query.where(MusicEntityDao.Properties.WeekPlayCount.gt(19),
                    new WhereCondition.PropertyCondition(MusicEntityDao.Properties.LastPlayTime, "<?",
                            System.currentTimeMillis() - 2678400000L),
                    MusicEntityDao.Properties.Is_mv.eq(mediaType));
            query.orderDesc(MusicEntityDao.Properties.MonthPlayCount);
            return query.list();
        }
    }

    public List<MusicEntity> getRanking(int mediaType) {
        // Builds the same query as getWeekRanking: a positive week count, an optional Is_mv filter
        // and descending week count.
        resetDailyPlayCounts();
        MusicEntityDao dao = BaseApp.getInstance().daoSession.getMusicEntityDao();
        if (mediaType == 2) {
            QueryBuilder<MusicEntity> query = dao.queryBuilder();
            query.where(MusicEntityDao.Properties.WeekPlayCount.gt(0));
            query.orderDesc(MusicEntityDao.Properties.WeekPlayCount);
            return query.list();
        } else {
            QueryBuilder<MusicEntity> query = dao.queryBuilder();
            query.where(MusicEntityDao.Properties.WeekPlayCount.gt(0),
                    MusicEntityDao.Properties.Is_mv.eq(mediaType));
            query.orderDesc(MusicEntityDao.Properties.WeekPlayCount);
            return query.list();
        }
    }

    // --- Sync ---

    public boolean syncSongListMusic(List<MusicEntity> localList, List<MusicEntity> remoteList, Long listId) {
        // Brings the stored joins of list listId in line with the server's song order. localList
        // is the current stored order and may include local files, which the server list lacks.
        // The method returns true when any join was moved, added or removed; in that case it also
        // refreshes the list's cover.
        boolean changed = false;
        // offset counts the local-file entries skipped so far, so remote index i is compared with
        // local position i + offset.
        int offset = 0;
        for (int i = 0; i < remoteList.size(); i++) {
            int posInLocal = i + offset;
            // Local files are stepped over and keep their positions. For example, with local [A,
            // L, B] and remote [A, C, B], index 1 skips L and compares C against B.
            while (posInLocal < localList.size() && localList.get(posInLocal).getIsLocalMusic()) {
                offset++;
                posInLocal = i + offset;
            }

            // A matching id at the aligned position leaves that join untouched, including its
            // current Sort.
            if (posInLocal < localList.size() && TextUtils.equals(localList.get(posInLocal).getId(), remoteList.get(i).getId())) {
                // same position, skip
            } else {
                // A mismatch writes Sort as the aligned local position. In the example, C gets
                // Sort 2, then index 2 falls past the local size and B's existing join gets Sort
                // 3.
                changed = true;
                QueryBuilder<MusicEntity> query = BaseApp.getInstance().daoSession.getMusicEntityDao().queryBuilder();
                query.where(MusicEntityDao.Properties.Id.eq(remoteList.get(i).getId()));
                List<MusicEntity> list = query.list();
                // A song row that is already stored is reused as is; its fields are not updated
                // from the remote copy.
                if (list != null && list.size() != 0) {
                    MusicEntity m = list.get(0);
                    QueryBuilder<JoinMusicList> joinQuery = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
                    joinQuery.where(JoinMusicListDao.Properties.MId.eq(m.get_id()),
                            JoinMusicListDao.Properties.LId.eq(listId));
                    List<JoinMusicList> joins = joinQuery.list();
                    if (joins != null && joins.size() != 0) {
                        JoinMusicList join = joins.get(0);
                        join.setSort(posInLocal);
                        BaseApp.getInstance().daoSession.getJoinMusicListDao().save(join);
                    } else {
                        JoinMusicList join = new JoinMusicList();
                        join.setLId(listId);
                        join.setMId(m.get_id());
                        join.setSort(posInLocal);
                        BaseApp.getInstance().daoSession.getJoinMusicListDao().insert(join);
                    }
                } else {
                    // A song not yet stored is inserted from the remote object, and the returned
                    // row id becomes the join's MId.
                    long insertedId = BaseApp.getInstance().daoSession.getMusicEntityDao().insert(remoteList.get(i));
                    JoinMusicList join = new JoinMusicList();
                    join.setLId(listId);
                    join.setMId(insertedId);
                    join.setSort(posInLocal);
                    BaseApp.getInstance().daoSession.getJoinMusicListDao().insert(join);
                }
            }
        }

        // The removal pass runs when the counts differ or when anything above changed. It deletes
        // the join for each stored online song whose id is absent from the remote list, and it
        // never deletes local files.
        if (localList.size() - offset != remoteList.size() || changed) {
            for (MusicEntity localItem : localList) {
                boolean removed = false;
                if (!localItem.getIsLocalMusic()) {
                    removed = true;
                    for (MusicEntity remoteItem : remoteList) {
                        if (TextUtils.equals(localItem.getId(), remoteItem.getId())) {
                            removed = false;
                            break;
                        }
                    }
                }
                if (removed) {
                    QueryBuilder<JoinMusicList> query = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
                    query.where(JoinMusicListDao.Properties.MId.eq(localItem.get_id()),
                            JoinMusicListDao.Properties.LId.eq(listId));
                    List<JoinMusicList> joins = query.list();
                    if (joins != null && joins.size() != 0) {
                        BaseApp.getInstance().daoSession.getJoinMusicListDao().delete(joins.get(0));
                    }
                    // Any removed song marks the list as changed, so the cover is recomputed even
                    // if the order matched.
                    changed = true;
                }
            }
        }

        if (changed) {
            // The list row is loaded by listId, so a row with that key must exist.
            SongListEntity sl = BaseApp.getInstance().daoSession.getSongListEntityDao().load(listId);
            QueryBuilder<JoinMusicList> query = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
            query.where(JoinMusicListDao.Properties.LId.eq(listId));
            query.orderAsc(JoinMusicListDao.Properties.Sort);
            List<JoinMusicList> joins = query.list();
            // The cover comes from the lowest-Sort join, using the same local-file rule as
            // addMusicToList. An empty list clears both fields.
            if (joins != null && joins.size() > 0) {
                MusicEntity m = BaseApp.getInstance().daoSession.getMusicEntityDao().load(joins.get(0).getMId());
                if (m.getIsLocalMusic()) {
                    sl.setPic_uri(m.getUrl());
                    sl.setPic("");
                } else {
                    sl.setPic(m.getPic());
                    sl.setPic_uri("");
                }
            } else {
                sl.setPic_uri("");
                sl.setPic("");
            }

            // Clears the cached relation so readers of the list entity see the new membership.
            sl.resetMusicEntities();
            BaseApp.getInstance().daoSession.getSongListEntityDao().save(sl);
        }

        return changed;
    }
}
