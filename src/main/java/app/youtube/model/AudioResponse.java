/*
 * Gson model that reads a single url value from JSON.
 */
package app.youtube.model;

import com.google.gson.annotations.SerializedName;

public class AudioResponse {
    @SerializedName("url")
    private String url;
}
