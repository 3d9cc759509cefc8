package app.youtube.model;

/**
 * Plain fields for one album entry; any of them may be null.
 */
public class AlbumItem {
    public String id;
    public String title;
    public String url;
    public String type;
    public String cover;
    public String subtitle;
}
