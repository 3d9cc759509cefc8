package app.music.api;

import java.util.regex.Pattern;

/**
 * Finds the JSON object that a catalog page embeds as ytInitialData; group 1 is the object.
 */
public final class JsPatterns {
    /**
     * The lazy match ends at the first "};" after the opening brace, so "var ytInitialData =
     * {...};" gives "{...}". DOTALL lets the object span several lines.
     */
    public static final Pattern pattern = Pattern.compile(
            "(?:window\\[\"ytInitialData\"\\]|var\\s*ytInitialData)\\s*=\\s*(\\{.*?\\});", Pattern.DOTALL);

    private JsPatterns() {
    }
}
