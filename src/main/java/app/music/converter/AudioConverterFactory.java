package app.music.converter;

import com.google.gson.Gson;

import app.youtube.model.AudioResponse;

/**
 * Claims only AudioResponse, a JSON object whose url key holds the audio address.
 */
public class AudioConverterFactory extends SingleTypeConverterFactory {

    /**
     * Every other type is declined and left to later factories.
     */
    public AudioConverterFactory(Gson gson) {
        super(gson, AudioResponse.class);
    }
}
