package app.youtube.model;

import com.jalretra.youtube.entity.YoutubeHeader;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * groupedSongs keeps insertion order as a LinkedHashMap; groupedSongLists and groupedAlbums are
 * typed only as Map.
 */
public class BrowseResult {

    public LinkedHashMap<YoutubeHeader, List<VideoItem>> groupedSongs;
    public Map<YoutubeHeader, List<NavigationButton>> groupedSongLists;
    public Map<YoutubeHeader, List<AlbumItem>> groupedAlbums;
    /** The token of the next page, or null when there is none. */
    public String continuation;
}
