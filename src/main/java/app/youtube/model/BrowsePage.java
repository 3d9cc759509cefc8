/*
 * Groups songs and singers by header. The song map is a LinkedHashMap, so iterating it follows
 * insertion order.
 */
package app.youtube.model;

import com.jalretra.youtube.entity.Singer;
import com.jalretra.youtube.entity.YoutubeHeader;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BrowsePage {
    public LinkedHashMap<YoutubeHeader, List<VideoItem>> groupedSongs;
    public Map<YoutubeHeader, List<Singer>> groupedSingers;
}
