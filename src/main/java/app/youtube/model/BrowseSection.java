/*
 * Generic pairing of one header with the list of items shown under it.
 */
package app.youtube.model;

import com.jalretra.youtube.entity.YoutubeHeader;

import java.util.List;

public class BrowseSection<L> {
    public YoutubeHeader header;
    public List<L> items;
}
