/*
 * Sets up Firebase Analytics and Remote Config each time an instance is built. Remote Config gets
 * a one-hour minimum fetch interval and in-app defaults from an XML resource. A fetch-and-activate
 * is then started, and its completion goes to a shared listener. Any exception during setup is
 * logged and swallowed.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import tw.free.music.downloader.mp3.download.R;

public class AnalyticsHelper {

    public FirebaseAnalytics analytics;
    public FirebaseRemoteConfig remoteConfig;
    public static AnalyticsHelper instance;

    public AnalyticsHelper(Context context) {
        try {
            analytics = FirebaseAnalytics.getInstance(context);
            remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build();
            remoteConfig.setConfigSettingsAsync(configSettings);
            remoteConfig.setDefaultsAsync(R.xml.f);

            // The fetch runs asynchronously, so the constructor returns before new values are
            // active, and reads until then see defaults or previously activated values.
            remoteConfig.fetchAndActivate().addOnCompleteListener(TaskCompleteListener.INSTANCE);

        } catch (Exception e) {
            Log.e("jsdk", "firebase init failed");
        }

    }

    /**
     * Returns null if setup threw before getInstance completed.
     */
    public synchronized FirebaseAnalytics getAnalytics() {
        return analytics;
    }
}
