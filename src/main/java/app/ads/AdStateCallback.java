package app.ads;

/**
 * Show-side events of one full-screen ad: whether it started showing, and how it ended (true when
 * a reward was earned).
 */
public interface AdStateCallback {
    /**
     * RewardedAdStateListener always follows onStarted(false) with onRewarded(false).
     */
    void onStarted(boolean success);

    void onRewarded(boolean rewarded);
}
