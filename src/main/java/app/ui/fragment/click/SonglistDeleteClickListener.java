/*
 * Collects the checked song lists and hands them to the presenter, cast to SongListPresenter3, in
 * one call. It calls removeSongLists when the fragment's isCreate flag is set and saveSongLists
 * otherwise.
 */
package app.ui.fragment.click;

import android.view.View;

import com.tw.mp3.activity.fragment.MySonglistFragment;
import com.tw.mp3.bean.greendao.SongListEntity;

import app.presenter.SongListPresenter3;

import java.util.ArrayList;
import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;

public final class SonglistDeleteClickListener implements View.OnClickListener {
    public final MySonglistFragment fragment;

    @Override
    public final void onClick(View view) {
        MySonglistFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        ArrayList<SongListEntity> list = new ArrayList<>();
        for (SongListEntity entity : fragment.songlistAdapter.getData()) {
            if (entity.isChecked()) {
                list.add(entity);
            }
        }
        // With nothing checked, only the check_delete_songlist toast is shown and the presenter is
        // not called. Example: three lists with only the second one checked produce a one-element
        // list.
        if (list.size() == 0) {
            fragment.showToast(fragment.getString(R.string.check_delete_songlist));
        } else if (fragment.isCreate) {
            ((SongListPresenter3) fragment.presenter).removeSongLists(list);
        } else {
            ((SongListPresenter3) fragment.presenter).saveSongLists(list);
        }
    }

    public SonglistDeleteClickListener(MySonglistFragment fragment) {
        this.fragment = fragment;
    }
}
