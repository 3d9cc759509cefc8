/*
 * Event pairing a title string with a selected flag, both set at construction.
 */
package app.model;

public class MusicRefreshEvent {
    public String title;
    public boolean selected;

    public MusicRefreshEvent(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }
}
