// Stand-in for the Vungle 6 SDK (com.vungle.warren), which is not served here. Only the members
// the app calls; initialisation completes, and every ad load reports that no ad is available.
package com.vungle.warren;

public class BannerAdConfig {
    private AdConfig.AdSize adSize;

    public void setAdSize(AdConfig.AdSize adSize) {
        this.adSize = adSize;
    }
}
