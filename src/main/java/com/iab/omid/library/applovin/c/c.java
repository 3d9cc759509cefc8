/*
 * Collects the distinct root views of the ad views held by the session manager's sessions, and
 * passes each one, with the stored delegate, to a callback. a() keeps only ad views that pass
 * f_2.c, skips roots already seen (compared by identity), and inserts each root so the list stays
 * ordered by f_2.a. a(View) answers the JSON built from four zeros for every view.
 */
package com.iab.omid.library.applovin.c;

import android.view.View;

import com.iab.omid.library.applovin.d.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public class c implements a {
    /**
     * Handed to the callback with every root view; this class never calls it directly.
     */
    private final a a_10;

    /**
     * Walker constructor
     */
    public c(final a delegate) {
        this.a_10 = delegate;
    }

    @Override
    public void a(final View rootView, final JSONObject rootObject, final a.a_2 callback, final boolean isBridgeLess, final boolean isNativeView) {
        // rootView and isBridgeLess are ignored. With no session manager, or no qualifying ad
        // view, the callback is never invoked.
        for (final View topRootView : a()) {
            callback.a(topRootView, a_10, rootObject, isNativeView);
        }
    }

    @Override
    public JSONObject a(final View view) {
        return com.iab.omid.library.applovin.d.b.a(0, 0, 0, 0);
    }

    /**
     * Gets an array list containing the unique root view of each ad view.
     *
     * @return array of root views of the ad views, sorted by ascending {@link f_2#a(View)}
     */
    public ArrayList<View> a() {
        final ArrayList<View> views = new ArrayList<>();
        final com.iab.omid.library.applovin.b.a sessionManager = com.iab.omid.library.applovin.b.a.a();

        if (sessionManager == null) {
            return views;
        }

        final Collection<com.iab.omid.library.applovin.adsession.a> sessions = sessionManager.c();
        // Keyed by identity, so when two ad views share one root window, only the first of them
        // adds that root.
        final IdentityHashMap<View, View> processedRootViews = new IdentityHashMap<>(3 + (sessions.size() * 2));

        for (final com.iab.omid.library.applovin.adsession.a session : sessions) {
            final View adView = session.e();

            if (adView != null && f_2.c(adView)) {
                final View rootView = adView.getRootView();

                if (rootView != null && !processedRootViews.containsKey(rootView)) {
                    processedRootViews.put(rootView, rootView);

                    float rootZIndex = f_2.a(rootView);

                    int index = views.size();
                    // Walks left while the previous entry's f_2.a value is strictly greater. For
                    // example, keys [1, 3] and a new root with key 2 stop at index 1, giving [1,
                    // 2, 3]. An equal key stops the walk, so ties keep the order in which the
                    // sessions were seen.
                    while ((index > 0) && f_2.a(views.get(index - 1)) > rootZIndex) {
                        index = index - 1;
                    }

                    views.add(index, rootView);
                }
            }
        }
        return views;
    }

}
