/*
 * Plain data holder for one album-style entry, with all fields public strings.
 */
package app.youtube.model;

public class AlbumItem {
    public String id;
    public String title;
    public String artistPageType;
    public String pic;
    public String artistId;
    public String subtitle;
}
