/*
 * Empty marker interface for a banner's owner; BannerAdapter casts it to MainFragmentCallback.
 */
package app.banner.holder;

public interface BannerHost {
}
