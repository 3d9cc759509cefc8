// Stand-in for the Vungle 6 SDK (com.vungle.warren), which is not served here. Only the members
// the app calls; initialisation completes, and every ad load reports that no ad is available.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public static final int NO_SERVE = 1;

    public VungleException(int exceptionCode) {
        super(exceptionCode == NO_SERVE ? "No advertisements are available for this placement" : "Vungle error " + exceptionCode);
    }
}
