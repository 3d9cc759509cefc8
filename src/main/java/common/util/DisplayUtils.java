package common.util;

import android.content.Context;

/**
 * Screen size conversions.
 */
public class DisplayUtils {

    /**
     * Pixels for a length in dp on this screen, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        // The 0.5 makes the cast round halves up: 10 dp at density 1.75 is 17.5, so 18 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
