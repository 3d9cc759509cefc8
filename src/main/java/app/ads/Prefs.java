/*
 * Wraps one lazily created SharedPreferences file named "sdk" that all callers share, and writes
 * single typed values to it. Most writes use apply, but every tenth one is committed
 * synchronously. Any exception is printed and swallowed.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {
    public static SharedPreferences prefs;
    /**
     * Counts writes since the last synchronous commit.
     */
    public static int saveCount;

    public static SharedPreferences getPrefs(Context context) {
        // If no context is given before the first successful call, this returns null, and callers
        // have to handle that.
        if (prefs == null && context != null) {
            prefs = context.getApplicationContext().getSharedPreferences("sdk", Context.MODE_PRIVATE);
        }
        return prefs;
    }


    /**
     * Only String, Integer, Boolean, Long and Float are stored. Any other type, including null,
     * leaves the editor empty but still counts toward saveCount.
     */
    public static <T> void putValue(Context context, String key, T value) {
        try {
            SharedPreferences prefs = getPrefs(context);
            if (prefs != null) {
                SharedPreferences.Editor edit = prefs.edit();
                if (value instanceof String) {
                    edit.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    edit.putInt(key, (Integer) value);
                } else if (value instanceof Boolean) {
                    edit.putBoolean(key, (Boolean) value);
                } else if (value instanceof Long) {
                    edit.putLong(key, (Long) value);
                } else if (value instanceof Float) {
                    edit.putFloat(key, (Float) value);
                }

                if (edit != null) {
                    // every tenth write is committed synchronously
                    if (saveCount++ < 9) {
                        edit.apply();
                    } else {
                        edit.commit();
                        saveCount = 0;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
