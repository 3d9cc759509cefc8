/*
 * Opens a new SonglistCreatePopup on the fragment's activity when the create button is tapped. It
 * calls showSonglist with null and both flags false, and nothing is passed back to the fragment
 * here.
 */
package app.ui.fragment.click;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.tw.mp3.activity.fragment.MySonglistFragment;
import com.tw.mp3.activity.popupdialog.SonglistCreatePopup;

import java.util.Objects;

public final class SonglistCreateClickListener implements View.OnClickListener {
    public final MySonglistFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        new SonglistCreatePopup(fragment.requireActivity()).showSonglist(null, false, false);
    }

    public SonglistCreateClickListener(MySonglistFragment fragment) {
        this.fragment = fragment;
    }
}
