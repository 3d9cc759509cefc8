/*
 * Gson model for a reply that can carry a token, song lists, a music entity list, singers, a raw
 * contents tree and untyped commands. Only the token and musicEntityList have accessors, and both
 * can be replaced after parsing.
 */
package app.youtube.model;

import com.google.gson.annotations.SerializedName;
import com.jalretra.youtube.entity.Singer;

import java.util.List;

public class HistoryResponse {
    @SerializedName("token")
    private String token;

    @SerializedName("songlists")
    private List<AlbumItem> songLists;

    @SerializedName("musicEntityList")
    private List<VideoItem> musicEntityList;

    @SerializedName("contents")
    private SearchContents contents;

    @SerializedName("singerList")
    private List<Singer> singerList;


    /**
     * Declared as untyped Objects, so Gson fills these entries with generic maps, lists and
     * primitives rather than model classes.
     */
    @SerializedName("onResponseReceivedCommands")
    private List<Object> onResponseReceivedCommands;

    public List<VideoItem> getMusicEntityList() {
        return musicEntityList;
    }

    public void setMusicEntityList(List<VideoItem> musicEntityList) {
        this.musicEntityList = musicEntityList;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }


    /**
     * Mirrors the contents object, which may hold a two-column renderer, a tabbed renderer or
     * neither. Each stays null when its key is missing.
     */
    public static class SearchContents {
        @SerializedName("twoColumnSearchResultsRenderer")
        private TwoColumnRenderer twoColumnRenderer;

        @SerializedName("tabbedSearchResultsRenderer")
        private SearchTabs tabbedRenderer;


        public static class TwoColumnRenderer {
            @SerializedName("primaryContents")
            private PrimaryContents primaryContents;

            public static class PrimaryContents {
                @SerializedName("sectionListRenderer")
                private SectionRenderer sectionListRenderer;

                public static class SectionRenderer {
                    /**
                     * Section entries are kept as untyped Objects, in the same way as the command
                     * list.
                     */
                    @SerializedName("contents")
                    private List<Object> contents;
                }
            }
        }

        /**
         * Holds the raw tabs array of the tabbed renderer.
         */
        public static class SearchTabs {
            @SerializedName("tabs")
            private List<Object> tabs;
        }

    }

}
