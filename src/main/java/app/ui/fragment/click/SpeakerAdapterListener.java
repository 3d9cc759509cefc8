/*
 * Holds the speaker fragment as a TypePodCastAdapter callback; the class declares no methods of
 * its own.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.SpeakerFragment;
import com.tw.mp3.madapter.TypePodCastAdapter;

public final class SpeakerAdapterListener implements TypePodCastAdapter.Callback {
    public final SpeakerFragment speakerFragment;

    public SpeakerAdapterListener(SpeakerFragment speakerFragment) {
        this.speakerFragment = speakerFragment;
    }
}
