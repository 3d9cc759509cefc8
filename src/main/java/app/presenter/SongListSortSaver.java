/*
 * Writes a reordered set of song lists back to greenDAO and reports whether anything changed. The
 * first pass walks the new order: at each position whose id differs from the old list, it stores
 * that position as the record's sort value or inserts a new record. The second pass runs when the
 * sizes differ or a position changed. It deletes old lists that are absent from the new one,
 * together with their join rows.
 */
package app.presenter;

import android.text.TextUtils;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.JoinMusicListDao;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.bean.greendao.SongListEntityDao;

import java.util.Iterator;
import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 保存歌单排序后的结果
 */

public final class SongListSortSaver implements ObservableOnSubscribe {
    public final PlaylistPresenter2 presenter;
    public final List originalList;
    public final List updatedList;

    public SongListSortSaver(PlaylistPresenter2 presenter, List originalList, List updatedList) {
        this.presenter = presenter;
        this.originalList = originalList;
        this.updatedList = updatedList;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        //save the sort result
        boolean changed = false;
        for (int i = 0; i < updatedList.size(); i++) {
            // Positions whose id is the same in both lists are skipped and keep their stored sort
            // value. For example, old [A, B, C] and new [B, A] set B to sort 0 and A to sort 1,
            // leaving C to the second pass.
            if (i >= originalList.size()
                    || !TextUtils.equals(((SongListEntity) originalList.get(i)).getId(),
                            ((SongListEntity) updatedList.get(i)).getId())) {
                QueryBuilder queryBuilder = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder();
                WhereCondition idCondition = SongListEntityDao.Properties.Id.eq(((SongListEntity) updatedList.get(i)).getId());
                WhereCondition[] moreConditions = new WhereCondition[0];
                queryBuilder.where(idCondition, moreConditions);
                List list = queryBuilder.list();
                if (list != null && list.size() != 0) {
                    SongListEntity entity = (SongListEntity) list.get(0);
                    entity.setSort(i);
                    BaseApp.getInstance().daoSession.getSongListEntityDao().save(entity);
                } else {
                    ((SongListEntity) updatedList.get(i)).setType("INTERNET");
                    BaseApp.getInstance().daoSession.getSongListEntityDao().insert((SongListEntity) updatedList.get(i));
                }
                changed = true;
            }
        }
        // With equal sizes and no changed position the two lists hold the same ids, so the delete
        // pass is skipped. An empty new list against a non-empty old one deletes every old list.
        if (originalList.size() != updatedList.size() || changed) {
            // delete the song lists that are no longer in the updated list
            for (SongListEntity entity : (List<SongListEntity>) originalList) {
                boolean missing = true;
                Iterator iterator = updatedList.iterator();
                while (iterator.hasNext()) {
                    SongListEntity other = (SongListEntity) iterator.next();
                    if (TextUtils.equals(entity.getId(), other.getId())) {
                        missing = false;
                        break;
                    }
                }
                if (missing) {
                    QueryBuilder queryBuilder = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
                    // Join rows are matched by the old entity's _id, so entities in originalList
                    // must carry their database key for their links to be found.
                    WhereCondition listCondition = JoinMusicListDao.Properties.LId.eq(entity.get_id());
                    WhereCondition[] moreConditions = new WhereCondition[0];
                    queryBuilder.where(listCondition, moreConditions);
                    List joins = queryBuilder.list();
                    if (joins != null && joins.size() != 0) {
                        BaseApp.getInstance().daoSession.getJoinMusicListDao().deleteInTx(joins);
                    }
                    BaseApp.getInstance().daoSession.getSongListEntityDao().delete(entity);
                    changed = true;
                }
            }
        }
        Boolean result = changed;
        emitter.onNext(result);
        emitter.onComplete();
    }
}
