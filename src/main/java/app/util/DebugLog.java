package app.util;

import android.util.Log;

/**
 * Debug messages of the app, under one log tag.
 */
public class DebugLog {
    public static final String TAG = "jsdk";

    public static void log(String msg) {
        // Every message uses tag jsdk at debug level, so filtering logcat by that tag shows them
        // all.
        Log.d(TAG, msg);
    }
}
