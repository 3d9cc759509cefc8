// Stand-in for Google Mobile Ads (play-services-ads v20+ API), which is not served here. Only the
// members the app calls; every load reports "no fill" through its callback, as the real SDK does
// when no ad is available.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

/**
 * Shows the main image or video of a native ad.
 */
public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaContent(MediaContent mediaContent) {
        // Only stored here; the SDK displays the content.
        this.mediaContent = mediaContent;
    }
}
