/*
 * Forwards the outcome of a Vungle full-screen ad load to a ResultCallback: true on load, false on
 * error. After reporting, it logs the placement id or the error message.
 */
package app.ads;

import android.util.Log;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;


public class VungleFullLoadCallback implements LoadAdCallback {

    public final ResultCallback callback;

    public VungleFullLoadCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoad(String s) {
        callback.onResult(true);
        Log.e("jsdk", "=====vungle=onAdLoad=" + s);
    }

    @Override
    public void onError(String s, VungleException throwable) {
        callback.onResult(false);
        Log.e("jsdk", "=====vungle=e=" + throwable.getMessage());
    }
}
