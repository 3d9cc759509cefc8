package app.util.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import app.util.cover.AudioCoverLoader;

import java.io.InputStream;

/**
 * The app's image loader setup: an AudioCoverLoader loads the picture embedded in the audio file.
 */
public class CoverGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // prepend puts this factory ahead of any other for AudioCoverLoader models, so it is asked
        // first.
        registry.prepend(AudioCoverLoader.class, InputStream.class, new AudioCoverLoader.Factory());
    }
}
