/*
 * Binds YoutubeFragment's banner, two recyclers and banner-name text by id, and sends clicks on
 * the a3i and a3j views to clickView, which tells them apart by id. The two clicked views have no
 * fragment fields, so the binding keeps them in singerView and songlistView to detach their
 * listeners on unbind. Every lookup uses findRequiredView, which throws if the id is missing from
 * the layout.
 */
package com.tw.mp3.activity.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tw.mp3.mainbanner.YoutubeBannerView;

import tw.free.music.downloader.mp3.download.R;

public class YoutubeFragment_ViewBinding implements Unbinder {
    /**
     * singerView holds a3i, which opens the artist screen through clickView; songlistView holds
     * a3j, which opens the song list screen.
     */
    public View singerView;
    public View songlistView;
    public YoutubeFragment target;

    public YoutubeFragment_ViewBinding(final YoutubeFragment youtubeFragment, View view) {
        this.target = youtubeFragment;
        youtubeFragment.mBgabanner = Utils.castView(Utils.findRequiredView(view, R.id.cz, "field 'mBgabanner'"), R.id.cz, "field 'mBgabanner'", YoutubeBannerView.class);
        youtubeFragment.mRecSinger = Utils.castView(Utils.findRequiredView(view, R.id.v0, "field 'mRecSinger'"), R.id.v0, "field 'mRecSinger'", RecyclerView.class);
        youtubeFragment.mBannerName = Utils.castView(Utils.findRequiredView(view, R.id.z_, "field 'mBannerName'"), R.id.z_, "field 'mBannerName'", TextView.class);
        youtubeFragment.mRecSonglist = Utils.castView(Utils.findRequiredView(view, R.id.v1, "field 'mRecSonglist'"), R.id.v1, "field 'mRecSonglist'", RecyclerView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.a3i, "method 'clickView'");
        this.singerView = findRequiredView;
        // Debounced like the other bindings, so a click that follows another before the next frame
        // is dropped.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                youtubeFragment.clickView(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.a3j, "method 'clickView'");
        this.songlistView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                youtubeFragment.clickView(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Unbind nulls the fragment's four view fields and removes both click listeners; a second
        // call finds target null and throws.
        YoutubeFragment youtubeFragment = this.target;
        if (youtubeFragment != null) {
            this.target = null;
            youtubeFragment.mBgabanner = null;
            youtubeFragment.mRecSinger = null;
            youtubeFragment.mBannerName = null;
            youtubeFragment.mRecSonglist = null;
            this.singerView.setOnClickListener(null);
            this.singerView = null;
            this.songlistView.setOnClickListener(null);
            this.songlistView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
