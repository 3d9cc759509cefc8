/*
 * Plain data holder pairing a title with a list of AlbumItem entries.
 */
package app.youtube.model;

import java.util.List;

public class AccountResponse {
    public String title;
    public List<AlbumItem> songLists;
}
