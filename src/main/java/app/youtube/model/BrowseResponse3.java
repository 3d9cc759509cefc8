/*
 * Plain data holder pairing a title with a list of VideoItem songs.
 */
package app.youtube.model;

import java.util.List;

public class BrowseResponse3 {
    public List<VideoItem> songs;
    public String title;
}
