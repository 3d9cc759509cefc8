/*
 * An empty Glide TransitionOptions subtype; its self type keeps chained calls returning it.
 */
package app.transcode;

import com.bumptech.glide.TransitionOptions;

public final class TranscodeRequestBuilder<TranscodeType>
        extends TransitionOptions<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {
}
