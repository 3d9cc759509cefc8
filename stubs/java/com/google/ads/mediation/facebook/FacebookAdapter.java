// Stand-in for AdMob's Meta Audience Network mediation adapter, which is not served here. The app
// only names this class as the key of its network extras.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
