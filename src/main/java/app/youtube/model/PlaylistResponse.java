/*
 * Gson model for a reply carrying a video id, token and expiry, status and message, title and file
 * name, short keys p, t and a, a list of PlaylistEntry items, a music entity list and nested mp3
 * options. Getters exist only for items, title and vid, and musicEntityList can be replaced after
 * parsing. Each entry exposes its t and v keys as type and value strings.
 */
package app.youtube.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaylistResponse {
    @SerializedName("vid")
    private String vid;

    @SerializedName("token")
    private String token;

    @SerializedName("timeExpires")
    private String timeExpires;

    @SerializedName("status")
    private String status;

    @SerializedName("links")
    private VideoFormats links;

    @SerializedName("mess")
    private String message;

    @SerializedName("p")
    private String page;


    /**
     * Key t is a boxed Integer here, so a missing value stays null.
     */
    @SerializedName("t")
    private Integer type;

    @SerializedName("a")
    private String artist;

    @SerializedName("title")
    private String title;

    @SerializedName("fn")
    private String fileName;


    @SerializedName("items")
    private List<PlaylistEntry> items;

    @SerializedName("musicEntityList")
    private List<VideoItem> musicEntityList;

    public List<PlaylistEntry> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public String getVid() {
        return vid;
    }

    public void setMusicEntityList(List<VideoItem> musicEntityList) {
        this.musicEntityList = musicEntityList;
    }

    // --- Inner class cho Links ---
    public static class VideoFormats {
        /**
         * Wraps the mp3 object found under the links key.
         */
        @SerializedName("mp3")
        private Mp3Options mp3;

        /**
         * The mp3 options arrive under numeric keys 1 to 5, each mapped to its own field; a
         * missing number leaves its field null.
         */
        public static class Mp3Options {
            @SerializedName("1")
            private Mp3Option option1;

            @SerializedName("2")
            private Mp3Option option2;

            @SerializedName("3")
            private Mp3Option option3;

            @SerializedName("4")
            private Mp3Option option4;

            @SerializedName("5")
            private Mp3Option option5;

            public static class Mp3Option {
                @SerializedName("size")
                private String size;

                @SerializedName("q")
                private String quality;

                @SerializedName("k")
                private String key;

                @SerializedName("f")
                private String file;

                @SerializedName("selected")
                private String selected;

                /**
                 * The JSON can carry both k and key. They fill separate fields: k goes to key and
                 * key goes to keyValue.
                 */
                @SerializedName("key")
                private String keyValue;
            }
        }
    }


    // --- Inner class cho items ---
    public static class PlaylistEntry {
        /**
         * Here t is read as a String, unlike the Integer t at the top level.
         */
        @SerializedName("t")
        private String type;

        @SerializedName("v")
        private String value;

        @SerializedName("d")
        private String data;

        public String getType() {
            return type;
        }
        public String getValue() {
            return value;
        }
    }
}
