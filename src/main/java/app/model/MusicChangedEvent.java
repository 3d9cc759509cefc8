package app.model;

/**
 * A song was added to a local list; isMv is that song's is_mv.
 */
public class MusicChangedEvent {
    public int isMv;

    public MusicChangedEvent(int isMv) {
        this.isMv = isMv;
    }
}
