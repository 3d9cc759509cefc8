/*
 * Keeps a MusicEntity's checked flag in step with a toggle view. The boolean the CompoundButton
 * reports is written straight into the entity it was built with.
 */
package app.ui.listener3;

import android.widget.CompoundButton;

import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.madapter.MusicListAdapter;

public final class MusicItemCheckListenerCopy implements CompoundButton.OnCheckedChangeListener {
    public final MusicEntity entity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MusicEntity entity = this.entity;
        int itemType = MusicListAdapter.DEFAULT_MODE;
        entity.setChecked(isChecked);
    }

    public MusicItemCheckListenerCopy(MusicEntity musicEntity) {
        // The entity is held by reference, so the caller sees each change at once.
        this.entity = musicEntity;
    }
}
