package app.music.converter;

import com.google.gson.Gson;

import app.youtube.model.PlayerResponse;

/**
 * Claims only PlayerResponse: the player's deciphering function and its name.
 */
public class PlayerConverterFactory extends SingleTypeConverterFactory {

    public PlayerConverterFactory(Gson gson) {
        super(gson, PlayerResponse.class);
    }
}
