/*
 * Base holder for banner pages. The constructor calls bindView once so subclasses can look up
 * child views, and bindItem fills them for each item.
 */
package app.banner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BannerViewHolder<T> extends RecyclerView.ViewHolder {

    public BannerViewHolder(View itemView) {
        super(itemView);
        bindView(itemView);
    }

    public abstract void bindView(View itemView);

    public abstract void bindItem(T item);
}
