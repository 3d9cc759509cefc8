package app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities of the app, oldest first.
 */
public class ActivityStack {
    private static final ActivityStack instance = new ActivityStack();

    public final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity that is not of the given class; null finishes all of them.
     */
    public void finishAllExcept(Class<?> keep) {
        // The loop runs over a copy because entries are removed inside it. Removing from the live
        // list while iterating would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Classes are compared exactly, so a subclass of keep is finished too.
            if (keep == null || !keep.equals(activity.getClass())) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
