/*
 * Holds a list of BrowseSection entries, each a header with AlbumItem items.
 */
package app.youtube.model;

import java.util.List;

public class BrowseResponse2 {
    public List<BrowseSection<AlbumItem>> sections;
}
