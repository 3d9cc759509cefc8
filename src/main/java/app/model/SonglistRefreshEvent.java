/*
 * Event carrying an enabled flag plus an optional count and name; the one-argument constructor
 * leaves count at 0 and name null.
 */
package app.model;

public class SonglistRefreshEvent {

    public boolean enabled;
    public int count;
    public String name;

    public SonglistRefreshEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public SonglistRefreshEvent(boolean enabled, int count,String name) {
        this.enabled = enabled;
        this.count = count;
        this.name = name;
    }
}
