/*
 * Empty marker interface, implemented by PlaybackComponent, declaring no methods.
 */
package app.inject.component;

public interface ComponentBase {
}
