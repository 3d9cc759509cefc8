package app.banner.indicator;

/**
 * What the banner's scroll helper forwards page and scroll events to. It declares nothing: the
 * callers cast it to PageIndicator, the one implementation.
 */
public interface IndicatorListener {
}
