package app.music.converter;

import com.google.gson.Gson;

import app.youtube.model.ResolveResponse;

/**
 * Claims only ResolveResponse: the mp3/mp4 stream addresses resolved for one watch url.
 */
public class StreamConverterFactory extends SingleTypeConverterFactory {

    /**
     * Every other response type falls through to the next registered factory.
     */
    public StreamConverterFactory(Gson gson) {
        super(gson, ResolveResponse.class);
    }
}
