/*
 * Empty marker interface implemented by DownloadComponent; it declares no methods.
 */
package app.inject.component;

public interface DownloadComponentBase {
}
