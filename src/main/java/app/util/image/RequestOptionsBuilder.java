package app.util.image;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * The request builder that ImageRequestManager hands out. Calls that a caller keeps as this type
 * return it.
 */
public class RequestOptionsBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Made by ImageRequestManager.as, which passes its own manager and context.
     */
    public RequestOptionsBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public RequestOptionsBuilder<TranscodeType> load(Object model) {
        // The base returns this builder or a clone of it. A clone keeps the runtime class, so the
        // cast holds. Every override below relies on the same fact.
        return (RequestOptionsBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    public RequestOptionsBuilder<TranscodeType> load(String url) {
        return (RequestOptionsBuilder<TranscodeType>) super.load(url);
    }

    @NonNull
    @Override
    public RequestOptionsBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // Only the methods overridden here keep this type; any other chained call returns a plain
        // RequestBuilder.
        return (RequestOptionsBuilder<TranscodeType>) super.apply(options);
    }

    @NonNull
    @Override
    public RequestOptionsBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (RequestOptionsBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    public RequestOptionsBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        return (RequestOptionsBuilder<TranscodeType>) super.error(resourceId);
    }

    @NonNull
    @Override
    public RequestOptionsBuilder<TranscodeType> circleCrop() {
        // Calls like this can hand back a clone rather than this object, so keep the returned
        // builder.
        return (RequestOptionsBuilder<TranscodeType>) super.circleCrop();
    }
}
