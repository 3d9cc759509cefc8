/*
 * Gson model for a reply whose mp3 and mp4 links may appear at the top level, inside a nested data
 * object, or both. At both levels, the getters return only the mp3 and mp3_cdn values, and title
 * and the mp4 values have none.
 */
package app.youtube.model;

import com.google.gson.annotations.SerializedName;

public class ResolveResponse {


    @SerializedName("title")
    private String title;


    @SerializedName("mp3_cdn")
    private String mp3CdnUrl;

    @SerializedName("mp3")
    private String mp3Url;


    /**
     * Nested object with the same keys; it is null when the reply has no data key.
     */
    @SerializedName("data")
    private MediaData data;

    public MediaData getData() {
        return data;
    }

    public static class MediaData {
        @SerializedName("mp3_cdn")
        private String mp3CdnUrl;

        @SerializedName("mp3")
        private String mp3Url;

        @SerializedName("mp4_cdn")
        private String mp4CdnUrl;

        @SerializedName("mp4")
        private String mp4Url;

        @SerializedName("title")
        private String title;

        public String getMp3Url() {
            return mp3Url;
        }

        public String getMp3CdnUrl() {
            return mp3CdnUrl;
        }
    }

    /**
     * These mp4 fields belong to the outer object, even though they follow the nested class.
     */
    @SerializedName("mp4_cdn")
    private String mp4CdnUrl;

    @SerializedName("mp4")
    private String mp4Url;


    public String getMp3Url() {
        return mp3Url;
    }

    public String getMp3CdnUrl() {
        return mp3CdnUrl;
    }
}
