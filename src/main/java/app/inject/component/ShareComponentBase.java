/*
 * Empty marker interface implemented by ShareComponent; it declares no methods.
 */
package app.inject.component;

public interface ShareComponentBase {
}
