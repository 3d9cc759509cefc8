/*
 * Static Android helpers: two ColorStateList builders derived from one primary color, a reflective
 * system property reader, vendor ROM version tests built on that reader, an argument null check,
 * an error logger and a view visibility reason. Every ROM test goes through getSystemProperty,
 * which falls back to its default on any reflection failure, so on devices without the property
 * they report false or an empty version.
 */
package analytics;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.omid.library.core.util.LogConfig;

import java.lang.reflect.Method;

public final class DeviceUtils {

    /**
     * ColorStateList uses the first state set that matches, so order matters: a disabled checked
     * view gets the first color, any other disabled view the second, and pressed states are tried
     * before plain checked and unchecked.
     */
    public static ColorStateList primaryColorStates(int primaryColor) {
        int[][] states = new int[][] { new int[] { -android.R.attr.state_enabled, android.R.attr.state_checked },
                new int[] { -android.R.attr.state_enabled }, new int[] { android.R.attr.state_checked, android.R.attr.state_pressed },
                new int[] { -android.R.attr.state_checked, android.R.attr.state_pressed }, new int[] { android.R.attr.state_checked },
                new int[] { -android.R.attr.state_checked }
        };

        // Subtracting a negative constant adds it into the alpha byte: with primaryColor
        // 0x00336699 the first entry becomes 0x1F336699 and the third and fifth 0x30336699; the
        // other entries ignore primaryColor.
        int[] colors = new int[] { primaryColor - -520093696, 0x10000000, primaryColor - -805306368, 0x20000000, primaryColor - -805306368, 0x20000000 };
        return new ColorStateList(states, colors);
    }

    public static ColorStateList secondaryColorStates(int primaryColor) {
        int[][] states = new int[][] { new int[] { -android.R.attr.state_enabled, android.R.attr.state_checked },
                new int[] { -android.R.attr.state_enabled }, new int[] { android.R.attr.state_pressed, -android.R.attr.state_checked },
                new int[] { android.R.attr.state_pressed, android.R.attr.state_checked }, new int[] { android.R.attr.state_checked },
                new int[] { -android.R.attr.state_checked }
        };

        // The OR forces primaryColor fully opaque for the checked state; the disabled and pressed
        // entries add alpha as in primaryColorStates, so 0x00336699 gives 0x56336699 for disabled
        // checked and 0x67336699 for both pressed states.
        int[] colors = new int[] { primaryColor - -1442840576, -4539718, primaryColor - -1728053248, primaryColor - -1728053248,
                primaryColor | 0xFF000000, -1118482
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Return version of Emotion UI
     *
     * @return ver
     */
    public static String getEmuiVersion() {
        String version = "";
        // Returns "" when the property is missing or empty; the property is read a second time
        // rather than reused.
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""))) {
            version = getSystemProperty("ro.build.version.emui", "");
        }
        return version;
    }

    /**
     * Calls the hidden static android.os.SystemProperties.get(String, String) through reflection;
     * the receiver passed to invoke is ignored for a static method. Any failure prints a stack
     * trace and returns defaultValue.
     */
    public static String getSystemProperty(String propName, String defaultValue) {
        String value = defaultValue;
        try {
            Class cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class, String.class);
            value = (String) get.invoke(cls, propName, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Whether the rom of the device is Emotion UI 3.0 or 3.1
     */
    public static boolean isEmui3() {
        // Matches through contains or equals, so "EmotionUI_3.0.1" counts as EMUI 3 while
        // "EmotionUI_4.0" does not.
        return (getEmuiVersion().contains("EmotionUI_3.0") || getEmuiVersion().equals("EmotionUI 3") || getEmuiVersion().contains("EmotionUI_3.1"));
    }

    /**
     * Flyme4.0 and above.
     */
    public static boolean isFlyme4Plus() {
        String displayId = getSystemProperty("ro.build.display.id", "");
        String flymeOsFlag = "";
        // Only a display id containing flyme in any letter case is parsed; otherwise flymeOsFlag
        // stays empty and the method returns false.
        if (displayId.toLowerCase().contains("flyme")) {
            flymeOsFlag = getSystemProperty("ro.build.display.id", "");
        }
        int version = 0;
        if (flymeOsFlag.isEmpty()) {
            return version >= 4 ? true : false;
        } else {
            try {
                // Reads the digits from a fixed position. For example, "Flyme OS 4.5" gives index 9,
                // which is 4, and "Flyme 4.5" gives index 6, which is 4. A non-digit counts as 0.
                if (flymeOsFlag.toLowerCase().contains("os")) {
                    version = leadingNumber(flymeOsFlag, 9);
                } else {
                    version = leadingNumber(flymeOsFlag, 6);
                }
            } catch (NumberFormatException e) {
                version = 0;
            }
            return version >= 4 ? true : false;
        }
    }

    /**
     * Parses the run of digits starting at start, so "Flyme 10.2" at index 6 gives 10; an empty
     * run makes Integer.valueOf throw NumberFormatException, which the caller turns into 0.
     */
    private static int leadingNumber(String text, int start) {
        int end = start;
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        return Integer.valueOf(text.substring(start, end));
    }

    /**
     * MIUI6 and above.
     */
    public static boolean isMiui6Plus()  {
        String miuiVersionString = TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", "")) ? "" : getSystemProperty("ro.miui.ui.version.name", "");

        // if miui version is empty, we think it's not miui mobile
        if (!miuiVersionString.isEmpty()) {
            try {
                // Drops the first character and parses the rest: "V12" gives 12 and true, "V5"
                // gives false, and "V12.5" fails to parse and also returns false.
                int version = Integer.valueOf(miuiVersionString.substring(1));
                if (version < 6) {
                    return false;
                }
            } catch (NumberFormatException ex) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Throws IllegalArgumentException rather than NullPointerException, with message as its text.
     */
    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void logError(String message, Exception exception) {
        int logLevel = LogConfig.logLevel;
        Log.e("OMIDLIB", message, exception);
    }

    /**
     * Returns why view is not visible, or null when it is attached, VISIBLE and has nonzero alpha,
     * for example alpha 0.5. Attachment is checked first, so a detached GONE view reports
     * notAttached.
     */
    public static String getViewabilityReason(View view) {
        String isVisible;
        if (!view.isAttachedToWindow()) {
            isVisible = "notAttached";
        } else {
            int visibility = view.getVisibility();
            switch (visibility) {
                case View.GONE:
                    isVisible = "viewGone";
                    break;
                case View.INVISIBLE:
                    isVisible = "viewInvisible";
                    break;
                case View.VISIBLE:
                    isVisible = view.getAlpha() == 0.0F ? "viewAlphaZero" : null;
                    break;
                default:
                    isVisible = "viewNotVisible";
                    break;
            }
        }
        return isVisible;
    }
}
