/*
 * Gson model for a single ip value, read with getIp and changed with setIp.
 */
package app.youtube.model;

import com.google.gson.annotations.SerializedName;

public class ExtraSettings {
    @SerializedName("ip")
    private String ip = null;

    public ExtraSettings(String ip) {
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
