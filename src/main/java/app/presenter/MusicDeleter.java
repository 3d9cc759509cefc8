/*
 * Removes a track in three stages: the greenDAO record with its playlist join rows, the file at
 * the track's path, and the content-resolver entry behind its URL. All the work runs inside
 * subscribe, so the caller's scheduler chooses the thread, and the Activity is used only to launch
 * the user's permission prompt. The emitted Boolean is true once the resolver delete returns
 * without a RecoverableSecurityException, and false when the prompt had to be shown instead.
 */
package app.presenter;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.util.DebugLog;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.JoinMusicListDao;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.MusicEntityDao;

import java.io.File;
import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Delete music
 */
public final class MusicDeleter implements ObservableOnSubscribe {
    public final MusicListPresenter musicPresenter;
    public final MusicEntity music;
    public final Activity activity;

    public MusicDeleter(MusicListPresenter musicPresenter, MusicEntity music, Activity activity) {
        this.musicPresenter = musicPresenter;
        this.music = music;
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // remove the database record together with its playlist links
        QueryBuilder musicQuery = BaseApp.getInstance().daoSession.getMusicEntityDao().queryBuilder();
        WhereCondition idCondition = MusicEntityDao.Properties.Id.eq(music.getId());
        boolean deleted = false;
        WhereCondition[] moreConditions = new WhereCondition[0];
        musicQuery.where(idCondition, moreConditions);
        List list = musicQuery.list();
        // Only the first matching record is removed, and its join rows are found by that record's
        // _id rather than by the id used in the query.
        if (list.size() > 0) {
            QueryBuilder joinQuery = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
            WhereCondition joinCondition = JoinMusicListDao.Properties.MId.eq(((MusicEntity) list.get(0)).get_id());
            WhereCondition[] moreJoinConditions = new WhereCondition[0];
            joinQuery.where(joinCondition, moreJoinConditions);
            List joins = joinQuery.list();
            // deleteInTx removes all of the found join rows in a single transaction.
            BaseApp.getInstance().daoSession.getJoinMusicListDao().deleteInTx(joins);
            BaseApp.getInstance().daoSession.getMusicEntityDao().delete((MusicEntity) list.get(0));
        }
        // File removal is best effort: the result of delete is ignored and any exception is
        // swallowed, so a missing or locked file never changes the emitted Boolean.
        try {
            if (!TextUtils.isEmpty(music.getPath())) {
                File file = new File(music.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
        }
        DebugLog.log("=deletelocal===" + music.getUrl());
        // RecoverableSecurityException exists only from API 29, so it is caught only in this
        // branch. When it is thrown, deleted stays false and the system prompt is launched with
        // request code 100, which the Activity's result handling has to match.
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                BaseApp.getInstance().getContentResolver().delete(Uri.parse(music.getUrl()), null, null);
                deleted = true;
            } catch (RecoverableSecurityException e) {
                // ask the user to allow deleting the media file
                try {
                    activity.startIntentSenderForResult(e.getUserAction().getActionIntent().getIntentSender(), 100,
                            null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            BaseApp.getInstance().getContentResolver().delete(Uri.parse(music.getUrl()), null, null);
            deleted = true;
        }
        Boolean result = deleted;
        emitter.onNext(result);
        emitter.onComplete();
    }
}
