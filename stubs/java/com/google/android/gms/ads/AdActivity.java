// Stand-in for Google Mobile Ads (play-services-ads v20+ API), which is not served here. Only the
// members the app calls; every load reports "no fill" through its callback, as the real SDK does
// when no ad is available.
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * The activity that shows full-screen ads.
 */
public class AdActivity extends Activity {
}
