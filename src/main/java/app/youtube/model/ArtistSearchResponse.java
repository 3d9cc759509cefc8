/*
 * Plain data holder pairing a title with a list of Singer entries.
 */
package app.youtube.model;

import com.jalretra.youtube.entity.Singer;

import java.util.List;

public class ArtistSearchResponse {
    public String title;
    public List<Singer> singers;
}
