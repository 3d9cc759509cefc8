/*
 * Gson model for a JSON object with url, sig, jsname and pic keys. Key jsname maps to jsName, and
 * every field except pic has a getter.
 */
package app.youtube.model;

import com.google.gson.annotations.SerializedName;

public class ContentResponse {
    @SerializedName("url")
    private String url;
    @SerializedName("sig")
    private String sig;
    @SerializedName("jsname")
    private String jsName;
    @SerializedName("pic")
    private String pic;

    public String getJsName() {
        return jsName;
    }

    public String getSig() {
        return sig;
    }

    public String getUrl() {
        return url;
    }
}
