/*
 * Gson model mapping c_status to status and d_url to downloadUrl. Only the download URL has
 * accessors.
 */
package app.youtube.model;

import com.google.gson.annotations.SerializedName;

public class UrlResponse {

    @SerializedName("c_status")
    private String status;

    @SerializedName("d_url")
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
