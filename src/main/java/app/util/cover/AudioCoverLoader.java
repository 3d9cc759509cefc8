package app.util.cover;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * The cover picture embedded in an audio file, as a model for the image loader. The path is a
 * local file, a content:// uri or an http(s) url. Two loaders for the same path are equal, so the
 * loaded cover is cached once per file.
 */
public class AudioCoverLoader {
    public final Context context;
    public final String path;

    public AudioCoverLoader(Context context, String path) {
        // The model is held inside cache keys, so keeping an activity context here would keep that
        // activity alive.
        this.context = context.getApplicationContext();
        this.path = path;
    }

    /**
     * Equality ignores context; only the path decides, and hashCode below agrees with it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioCoverLoader)) return false;
        String other = ((AudioCoverLoader) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "AudioCover(" + path + ")";
    }

    /**
     * Registered with the image loader: turns an AudioCoverLoader into the stream of its embedded
     * picture.
     */
    public static class Factory implements ModelLoaderFactory<AudioCoverLoader, InputStream> {
        @NonNull
        @Override
        public ModelLoader<AudioCoverLoader, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new Loader();
        }

        @Override
        public void teardown() {
        }
    }

    static class Loader implements ModelLoader<AudioCoverLoader, InputStream> {
        @Override
        public LoadData<InputStream> buildLoadData(@NonNull AudioCoverLoader model, int width, int height, @NonNull Options options) {
            // ObjectKey uses equals and hashCode, so the cache key depends on the path alone.
            return new LoadData<>(new ObjectKey(model), new Fetcher(model));
        }

        @Override
        public boolean handles(@NonNull AudioCoverLoader model) {
            // A null path is declined here, so the fetcher below can call path.startsWith without
            // a null check.
            return model.path != null;
        }
    }

    /**
     * Reads the embedded picture with MediaMetadataRetriever. A file without a picture fails the
     * load, so the request shows its error drawable.
     */
    static class Fetcher implements DataFetcher<InputStream> {
        final AudioCoverLoader model;

        Fetcher(AudioCoverLoader model) {
            this.model = model;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                String path = model.path;
                if (path.startsWith("content://") || path.startsWith("file://")) {
                    retriever.setDataSource(model.context, Uri.parse(path));
                } else if (path.startsWith("http://") || path.startsWith("https://")) {
                    // A network url goes with an empty header map; no extra headers are sent.
                    retriever.setDataSource(path, new HashMap<>());
                } else {
                    retriever.setDataSource(path);
                }
                byte[] picture = retriever.getEmbeddedPicture();
                if (picture == null) {
                    // A file without a picture is reported as a failed load, never as null data.
                    callback.onLoadFailed(new FileNotFoundException("No embedded picture in " + path));
                } else {
                    callback.onDataReady(new ByteArrayInputStream(picture));
                }
            } catch (Exception e) {
                callback.onLoadFailed(e);
            } finally {
                try {
                    // release can throw after the callback has already run; swallowing it keeps a
                    // second result from being reported.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }

        /**
         * Nothing stays open after loadData: the stream is in memory and the retriever is already
         * released.
         */
        @Override
        public void cleanup() {
        }

        /**
         * loadData runs to the end in one call, so there is nothing to interrupt.
         */
        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
