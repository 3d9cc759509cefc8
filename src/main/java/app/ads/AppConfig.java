/*
 * Holds the app's ad and payment configuration as parsed by Gson, with each field bound to a JSON
 * key through SerializedName. Ad groups come from "ads" and products from "pay", alongside the
 * Unity and Vungle ids and a test-mode flag. Keys absent from the JSON leave their field null, or
 * false for testMode.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfig {
    @SerializedName("ads")
    private List<ProductGroup> adConfigs;

    public List<ProductGroup> getAds() {
        return adConfigs;
    }
    public void setUnityId(String unityId) {
        this.unityId = unityId;
    }

    public void setAds(List<ProductGroup> adConfigs) {
        this.adConfigs = adConfigs;
    }

    public List<ProductConfig> getPay() {
        return this.payItems;
    }

    @SerializedName("unityId")
    private String unityId;


    @SerializedName("vungleId")
    private String vungleId;

    @SerializedName("testMode")
    private boolean testMode;

    public void setPay(List<ProductConfig> payItems) {
        this.payItems = payItems;
    }

    public String getUnityId() {
        return unityId;
    }

    public String getVungleId() {
        return vungleId;
    }

    @SerializedName("pay")
    private List<ProductConfig> payItems;

    public boolean isTestMode() {
        return testMode;
    }
}
