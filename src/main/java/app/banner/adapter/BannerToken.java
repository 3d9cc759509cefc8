/*
 * Empty marker type; BannerAdapter creates one and only checks that it is non-null.
 */
package app.banner.adapter;

public class BannerToken {
}
