package app.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The request manager of every screen (TranscoderFactory makes it): its requests are
 * RequestOptionsBuilder.
 */
public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                               @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> RequestOptionsBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Glide's asBitmap, asDrawable and load all build through as(), so every builder this
        // manager hands out is a RequestOptionsBuilder.
        return new RequestOptionsBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    public RequestOptionsBuilder<Bitmap> asBitmap() {
        // The cast holds only because super.asBitmap() goes through the as() override above.
        return (RequestOptionsBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    public RequestOptionsBuilder<Drawable> asDrawable() {
        return (RequestOptionsBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @Override
    public RequestOptionsBuilder<Drawable> load(String url) {
        // super.load builds through asDrawable and so through as(), which makes the cast hold.
        return (RequestOptionsBuilder<Drawable>) super.load(url);
    }

    @NonNull
    @Override
    public RequestOptionsBuilder<Drawable> load(Object model) {
        return (RequestOptionsBuilder<Drawable>) super.load(model);
    }
}
