/*
 * Holds a JSON record mapped by Gson, whose annotations give each key exactly the field's own
 * name, so renaming a Java field leaves the wire format unchanged. The fields are plain strings
 * plus one integer, read and written only through getters and setters, with no checks or derived
 * values.
 */
package com.tw.mp3.bean;

import com.google.gson.annotations.SerializedName;

public class GoodEntity {
    @SerializedName("fb")
    private String fb;
    @SerializedName("line")
    private String line;
    @SerializedName("tw")
    private String tw;
    @SerializedName("ws")
    private String ws;
    /**
     * Stays 0 when the key is missing from the JSON, while the string fields stay null in that
     * case.
     */
    @SerializedName("appType")
    private int appType;
    @SerializedName("applist")
    private String applist;
    @SerializedName("applistHkT")
    private String applistHkT;

    @SerializedName("netmcc")
    private String netmcc;
    @SerializedName("netiso")
    private String netiso;
    @SerializedName("mcc")
    private String mcc;

    public int getAppType() {
        return appType;
    }

    public String getApplist() {
        return applist;
    }

    public String getApplistHkT() {
        return applistHkT;
    }

    public String getFb() {
        return fb;
    }

    public String getLine() {
        return line;
    }

    public String getMcc() {
        return mcc;
    }

    public String getNetiso() {
        return netiso;
    }

    public String getNetmcc() {
        return netmcc;
    }

    public String getTw() {
        return tw;
    }

    public String getWs() {
        return ws;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setApplist(String applist) {
        this.applist = applist;
    }

    public void setApplistHkT(String applistHkT) {
        this.applistHkT = applistHkT;
    }

    public void setFb(String fb) {
        this.fb = fb;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setNetiso(String netiso) {
        this.netiso = netiso;
    }

    public void setNetmcc(String netmcc) {
        this.netmcc = netmcc;
    }

    public void setTw(String tw) {
        this.tw = tw;
    }

    public void setWs(String ws) {
        this.ws = ws;
    }

    /**
     * Gson can build instances through this no-argument constructor before filling the annotated
     * fields.
     */
    public GoodEntity() {
    }

    /**
     * Sets only appType and applist; every other field remains null.
     */
    public GoodEntity(int appType, String applist) {
        this.appType = appType;
        this.applist = applist;
    }
}
