/*
 * Collects songs, album lists and singers, each grouped by header in a plain map, together with
 * query, title, visitorData and cover strings.
 */
package app.youtube.model;

import com.jalretra.youtube.entity.Singer;
import com.jalretra.youtube.entity.YoutubeHeader;

import java.util.List;
import java.util.Map;

public class BrowseResponse4 {
    public Map<YoutubeHeader, List<VideoItem>> groupedSongs;
    public Map<YoutubeHeader, List<AlbumItem>> groupedSongLists;
    public Map<YoutubeHeader, List<Singer>> groupedSingers;

    public String query;
    public String title;

    public String visitorData;
    public String cover;
}
