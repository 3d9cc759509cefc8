/*
 * Holds two fixed arrays of resource attribute ids; final fixes only the array references, so
 * elements stay writable.
 */
package analytics;

public final class StyleableIds {
    public static final int[] attrIdsFirst = {
            2130968672,
            2130968673
    };

    public static final int[] attrIdsSecond = {
            2130968653,
            2130969034,
            2130969148,
            2130969444,
            2130969445,
            2130969446
    };
}
