/*
 * Holds a fixed pair of integer ids in a shared static array.
 */
package app.banner2;

public final class BannerIds {

    public static final int[] ids = {
            2130968652,
            2130968741
    };
}
