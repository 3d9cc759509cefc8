/*
 * Assigns the RecyclerView with id uv to LeaderBoardActivity.mRecView, failing if the root view
 * lacks that id or the view is not a RecyclerView. unbind clears the field and, because it nulls
 * target first, throws on any second call.
 */
package com.tw.mp3.activity.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tw.free.music.downloader.mp3.download.R;

public class LeaderBoardActivity_ViewBinding implements Unbinder {
    public LeaderBoardActivity target;

    public LeaderBoardActivity_ViewBinding(LeaderBoardActivity leaderBoardActivity, View view) {
        this.target = leaderBoardActivity;
        leaderBoardActivity.mRecView = Utils.castView(Utils.findRequiredView(view, R.id.uv, "field 'mRecView'"), R.id.uv, "field 'mRecView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        LeaderBoardActivity leaderBoardActivity = this.target;
        if (leaderBoardActivity != null) {
            this.target = null;
            leaderBoardActivity.mRecView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
