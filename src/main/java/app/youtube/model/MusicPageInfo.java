/*
 * Plain data holder pairing a title with a list of raw-typed BrowseSection entries.
 */
package app.youtube.model;

import java.util.List;

public class MusicPageInfo {
    public String title;
    public List<BrowseSection> sections;
}
