/*
 * Gson model exposing one dlink string through getDlink.
 */
package app.youtube.model;

import com.google.gson.annotations.SerializedName;

public class QueueResponse {

    @SerializedName("dlink")
    private String dlink;

    public String getDlink() {
        return dlink;
    }
}
