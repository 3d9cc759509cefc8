package app.ui.listener;

import android.os.RemoteException;

import com.tw.mp3.activity.activity.LocalMusicsActivity;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.bean.greendao.MusicEntity;

/**
 * 已下载音乐列表删除回调方法
 */
public final class LocalMusicDeleteListener implements MusicDealPopup.ActionListener {
    public final LocalMusicsActivity activity;
    public final int position;

    public LocalMusicDeleteListener(LocalMusicsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick() {
        LocalMusicsActivity theActivity = activity;
        int pos = position;

        // The song is stored on the activity rather than in a local, so it stays readable after
        // this call. It is read before removeAt shifts the later rows.
        theActivity.pendingMusic = (MusicEntity) (theActivity.adapter.getItem(pos));
        try {
            theActivity.musicService.removeMusic(theActivity.pendingMusic);// 在播放列表删除此歌曲
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        theActivity.typedPresenter.saveMusic(theActivity.pendingMusic, theActivity);// 数据库和本地移除音乐

        theActivity.adapter.removeAt(pos);
    }
}
