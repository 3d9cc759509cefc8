package app.youtube.model;

/**
 * One playable song or video parsed from the catalog; the fields mirror MusicEntity, which callers
 * copy them into. isMv is 1 for catalog items.
 */
public class VideoItem {
    public String id;
    public String title;
    public String author;
    public String authorId;
    public String authorType;
    /**
     * An int, not a boolean, matching the field it is copied into.
     */
    public int isMv;
    /**
     * Kept as text, not a number.
     */
    public String time;
    public String pic;
}
