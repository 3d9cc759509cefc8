/*
 * Gson model holding a jsFun string and its jsFunName. Both have setters, so the pair can be
 * filled in by code as well as by parsing.
 */
package app.youtube.model;

import com.google.gson.annotations.SerializedName;

public class PlayerResponse {
    @SerializedName("jsFun")
    private String jsFun;
    @SerializedName("jsFunName")
    private String jsFunName;

    public String getJsFun() {
        return jsFun;
    }

    public String getJsFunName() {
        return jsFunName;
    }

    public void setJsFun(String jsFun) {
        this.jsFun = jsFun;
    }

    public void setJsFunName(String jsFunName) {
        this.jsFunName = jsFunName;
    }
}
