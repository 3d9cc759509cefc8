/*
 * Chooses the app config JSON, parses it into AppConfig, and asks a server for a newer one when a
 * URL is given. The copy saved under JSON_DATA in shared preferences is used; if nothing is saved,
 * the supplied default is used and saved. With no URL, a non-empty default overrides the saved
 * copy. The server request posts the app id, locale and version code, and
 * EncryptedResponseCallback receives the response.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

public class ConfigLoader {
    public static ConfigLoader instance;
    public AppConfig config;
    public String configJson;
    public Context appContext;
    public static OkHttpClient httpClient;

    public ConfigLoader(Context mContext, String defaultJson, String url) {
        // Keeping the application context means this long-lived object does not hold on to
        // whatever context was passed in.
        this.appContext = mContext.getApplicationContext();
        if (!TextUtils.isEmpty(defaultJson)) {
            this.configJson = defaultJson;
        }
        SharedPreferences prefs = Prefs.getPrefs(appContext);
        String savedJson = defaultJson;
        if (prefs != null) {
            if (prefs.contains("JSON_DATA")) {
                savedJson = prefs.getString("JSON_DATA", defaultJson);
            } else {
                // commit writes synchronously, so the default is on disk before the constructor
                // goes on.
                prefs.edit().putString("JSON_DATA", defaultJson).commit();
            }
        }
        this.configJson = savedJson;

        // For example, with an empty url and a non-empty defaultJson, any saved copy is ignored
        // and the default is parsed. With a URL, the saved copy wins.
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(defaultJson)) {
            this.configJson = defaultJson;
        }
        // Gson returns null for null or empty text, so config can end up null here.
        this.config = new Gson().fromJson(configJson, AppConfig.class);
        if (!TextUtils.isEmpty(url)) {
            // From Android N the first entry of the user's locale list is used; older versions
            // fall back to the default locale.
            Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? LocaleList.getDefault().get(0) : Locale.getDefault();
            // A base client is built and then rebuilt from its builder with 10-second connect and
            // read timeouts. The result replaces the static client, which is shared by every
            // instance.
            httpClient = new OkHttpClient(new OkHttpClient.Builder());
            OkHttpClient.Builder builder = httpClient.newBuilder();
            builder.connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS);
            httpClient = new OkHttpClient(builder);
            // Stays 0 if the package lookup fails.
            int versionCode = 0;
            try {
                versionCode = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            FormBody.Builder form = new FormBody.Builder()
                    .add("app_id", appContext.getPackageName())
                    .add("country", locale.getCountry())
                    .add("lang", locale.getLanguage())
                    .add("version", String.valueOf(versionCode));
            FormBody body = form.build();

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.post(body);
            Request request = requestBuilder.build();
            // The cast assumes newCall returns a RealCall. EncryptedResponseCallback handles
            // the response.
            Call call = httpClient.newCall(request);
            ((RealCall) call).enqueue(new EncryptedResponseCallback(this));
        }

    }

}
