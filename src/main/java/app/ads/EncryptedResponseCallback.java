package app.ads;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Receives the refreshed ad config posted for by ConfigLoader. A successful response that parses
 * as an AppConfig replaces the loader's JSON and config and is stored under JSON_DATA, so the next
 * start uses it. A failed request or an unreadable body keeps the current config.
 */
public class EncryptedResponseCallback implements Callback {
    public final ConfigLoader loader;

    public EncryptedResponseCallback(ConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The current config stays in place; no retry is made here.
        Log.e("jsdk", "config request failed: " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the body on every return path.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                return;
            }
            String json = body.string();
            if (TextUtils.isEmpty(json)) {
                return;
            }
            AppConfig config;
            try {
                config = new Gson().fromJson(json, AppConfig.class);
            } catch (RuntimeException e) {
                Log.e("jsdk", "config response unreadable: " + e.getMessage());
                return;
            }
            // fromJson can return null, for example for the JSON literal null.
            if (config == null) {
                return;
            }
            // The JSON, the parsed config and the stored copy are replaced together, only after
            // parsing succeeded.
            loader.configJson = json;
            loader.config = config;
            Prefs.putValue(loader.appContext, "JSON_DATA", json);
        }
    }
}
