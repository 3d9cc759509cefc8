/*
 * Gson model for a reply holding a video id, status, message, title, short keys t, p and a, a
 * music entity list and nested links. Only vid and links have getters. Within links, only the mp3
 * group, its four sources and each source's k value can be read.
 */
package app.youtube.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditResponse {
    @SerializedName("vid")
    private String vid;

    @SerializedName("status")
    private String status;

    @SerializedName("links")
    private VideoLinks links;

    @SerializedName("mess")
    private String message;

    public VideoLinks getLinks() {
        return links;
    }

    public String getVid() {
        return vid;
    }


    /**
     * Key t is read as a boxed Integer, so it stays null rather than 0 when absent.
     */
    @SerializedName("t")
    private Integer typeCode;

    @SerializedName("p")
    private String page;

    @SerializedName("a")
    private String code;

    @SerializedName("title")
    private String title;



    @SerializedName("musicEntityList")
    private List<VideoItem> musicEntityList;


    /**
     * Wraps the mp3 object found under the links key.
     */
    public static class VideoLinks {
        @SerializedName("mp3")
        private Mp3Qualities mp3;

        public Mp3Qualities getMp3() {
            return mp3;
        }

        /**
         * Maps the keys 64, 128, 192 and mp3128 to separate sources. A key missing from the JSON
         * leaves its field null.
         */
        public static class Mp3Qualities {
            @SerializedName("64")
            private Mp3Source bitrate64;
            @SerializedName("128")
            private Mp3Source bitrate128;
            @SerializedName("192")
            private Mp3Source bitrate192;
            @SerializedName("mp3128")
            private Mp3Source mp3Bitrate128;

            public Mp3Source get64() {
                return bitrate64;
            }

            public Mp3Source get128() {
                return bitrate128;
            }

            public Mp3Source get192() {
                return bitrate192;
            }

            public Mp3Source getMp3128() {
                return mp3Bitrate128;
            }

            /**
             * One source with size, q, k and f keys; getKey returns the k value.
             */
            public static class Mp3Source {
                @SerializedName("size")
                private String size;
                @SerializedName("q")
                private String quality;
                @SerializedName("k")
                private String key;
                @SerializedName("f")
                private String file;

                public String getKey() {
                    return key;
                }
            }
        }
    }
}
