package app.banner.listener;

import android.view.ViewTreeObserver;

/**
 * Observer to run code when the layout has been executed, and the item sizes are known.
 */
public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PagerHelper owner;

    public LayoutListener(PagerHelper owner) {
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onGlobalLayout() {
        // Removes itself first so the scroll runs only on the first layout, not on every later
        // layout pass.
        owner.pager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        owner.scrollToPosition(owner.position);

    }
}
