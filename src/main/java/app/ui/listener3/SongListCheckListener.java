/*
 * Keeps a SongListEntity's checked flag equal to its toggle view. Every check change writes the
 * reported boolean into the entity supplied at construction, so selection is read back from the
 * entity.
 */
package app.ui.listener3;

import android.widget.CompoundButton;

import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.MySonglistAdapter;

public final class SongListCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SongListEntity entity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SongListEntity entity = this.entity;
        int itemType = MySonglistAdapter.DEFAULT_MODE;
        entity.setChecked(isChecked);
    }

    public SongListCheckListener(SongListEntity songListEntity) {
        // The entity is kept by reference and changed in place on each toggle.
        this.entity = songListEntity;
    }
}
