package app.model;

/**
 * Stores the given position as is, with no range check.
 */
public class MusicChangedEvent {
    public int position;

    public MusicChangedEvent(int position) {
        this.position = position;
    }
}
