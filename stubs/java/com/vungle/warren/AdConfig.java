// Stand-in for the Vungle 6 SDK (com.vungle.warren), which is not served here. Only the members
// the app calls; initialisation completes, and every ad load reports that no ad is available.
package com.vungle.warren;

public class AdConfig {
    private int adOrientation;
    private boolean muted;

    public void setAdOrientation(int adOrientation) {
        this.adOrientation = adOrientation;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public enum AdSize {
        BANNER
    }
}
