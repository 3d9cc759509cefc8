package app.music.converter;

import com.google.gson.Gson;

import app.youtube.model.ContentResponse;

/**
 * Claims only ContentResponse: the stream url with its signature and the name of the js function that deciphers it.
 */
public class CipherConverterFactory extends SingleTypeConverterFactory {

    public CipherConverterFactory(Gson gson) {
        super(gson, ContentResponse.class);
    }
}
