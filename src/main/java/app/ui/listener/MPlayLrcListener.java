/*
 * Holds the player activity for LrcView's callback interface but declares no methods of its own.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.MPlayActivity;
import com.tw.mp3.mutils.geci.LrcView;

public class MPlayLrcListener implements LrcView.Callback
{
    public final MPlayActivity activity;

    public MPlayLrcListener(MPlayActivity activity) {this.activity = activity;}
}
