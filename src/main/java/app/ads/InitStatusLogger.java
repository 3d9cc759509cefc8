/*
 * Once Mobile Ads initialization completes, logs one debug line per adapter with its name,
 * description and latency.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public class InitStatusLogger implements OnInitializationCompleteListener {

    public void onInitializationComplete(InitializationStatus initStatus) {
        Map<String, AdapterStatus> statusMap = initStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            // Latency is an int, so %d formats it; the description is used as returned.
            String msg = String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.getDescription(), status.getLatency());
            Log.d("MyApp", msg);
        }
    }
}
