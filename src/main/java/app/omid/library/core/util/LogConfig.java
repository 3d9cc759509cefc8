package app.omid.library.core.util;

/**
 * Logging level read by the OMID log helper (analytics.DeviceUtils.logError).
 */
public final class LogConfig {
    /**
     * Not final, so any code may set it; it starts at 0.
     */
    public static int logLevel;
}
