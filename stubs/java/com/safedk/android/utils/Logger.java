// Stand-in for SafeDK's Logger, which the SafeDK build plugin injects and which is not served here.
// Pass-through: messages go to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
