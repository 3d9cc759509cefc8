/*
 * AppLovin SDK initialization listener that takes no action once the SDK is ready; the shared
 * INSTANCE can be passed wherever such a listener is required.
 */
package app.ads;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitCallback implements AppLovinSdk.SdkInitializationListener {
    public static final SdkInitCallback INSTANCE = new SdkInitCallback();

    public SdkInitCallback() {
    }

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public void onSdkInitialized(final AppLovinSdkConfiguration sdkConfig) {
    }
}
