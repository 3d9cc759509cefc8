// Stand-in for SafeDK's BrandSafetyUtils, which the SafeDK build plugin injects and which is not
// served here. Pass-through: the click is only logged and the intent is left unchanged.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.util.Log;

public class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdkPackage) {
        Log.d("SafeDK", "click " + intent + " from " + sdkPackage);
    }
}
