package app.ads;

/**
 * An empty interface with no methods; implementing it adds no behavior.
 */
public interface Tag {
}
