/*
 * Pairs a Context, given at construction, with an ImageView field that starts null.
 */
package app.banner;

import android.content.Context;
import android.widget.ImageView;

public class BannerItemHolder {
    public Context context;
    public ImageView imageView;

    public BannerItemHolder(Context context) {
        this.context = context;
    }
}
