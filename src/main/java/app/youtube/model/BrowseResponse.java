/*
 * Plain data holder wrapping a single list of AlbumItem entries.
 */
package app.youtube.model;

import java.util.List;

public class BrowseResponse {
    public List<AlbumItem> songLists;
}
