/*
 * Callback that receives a reward outcome with its values, and a dismissal.
 */
package app.ads;

public interface AdEventCallback {
    void onRewardResult(boolean isNewUser, int rewardPoint, boolean success, String bean, String newLoy, String giftPopup);

    void onDismissed();
}
