package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and counters, kept in one preferences file.
 */
public class SharedPrefsUtils {
    /**
     * Renaming this file leaves every stored setting and counter behind in the old one.
     */
    public static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Long or Float under key; any other value is stored as its
     * text.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value ends up as the text "null" here. A Double or other type is kept as a
            // string, so reading it back with getInt, getLong or getBoolean throws
            // ClassCastException.
            editor.putString(key, String.valueOf(value));
        }
        // Updates memory at once and writes to disk in the background; no result or error reaches
        // the caller.
        editor.apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /**
     * A key stored with another type makes this throw ClassCastException instead of returning
     * defValue.
     */
    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }
}
