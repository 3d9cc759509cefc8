/*
 * Supplies Glide's RequestManagerRetriever with ImageRequestManager instances instead of plain
 * RequestManagers, passing the loader, lifecycle, tree node and context from each build call
 * straight through.
 */
package app.transcode;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import app.util.image.ImageRequestManager;

public final class TranscoderFactory implements RequestManagerRetriever.RequestManagerFactory {

    @Override
    public RequestManager build(Glide imageLoader,
                                Lifecycle transcodeSource,
                                RequestManagerTreeNode transcodeOptions,
                                Context context) {
        // Returns a new ImageRequestManager on every call, with the arguments in the order
        // received.
        return new ImageRequestManager(imageLoader, transcodeSource, transcodeOptions, context);
    }
}
