/*
 * Works like its sibling task, with two differences. When com.iab.omid.library.applovin.d.b.b(b_3,
 * d.b()) returns true, the background step returns null without calling d.a. Otherwise it passes
 * b_3 to d.a and returns its string. Publishers receive the string through a(tree, c).
 */
package com.iab.omid.library.applovin.walking.a;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class f_2 extends a {

    public f_2(final b.b_2 context, final HashSet<String> adSessionIds, final JSONObject data, final long timestamp) {
        super(context, adSessionIds, data, timestamp);
    }

    private void b(final String tree) {
        final com.iab.omid.library.applovin.b.a sessionManager = com.iab.omid.library.applovin.b.a.a();

        if (sessionManager != null) {
            for (com.iab.omid.library.applovin.adsession.a session : sessionManager.b()) {
                if (a_11.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().a(tree, c);
                }
            }
        }
    }

    public String a(final Object... params) {
        if (com.iab.omid.library.applovin.d.b.b(b_3, d.b())) {
            return null;
        }
        d.a(b_3);
        return b_3.toString();
    }

    @Override
    public void a(final String tree) {
        // A null string (from the check above) or an empty one skips the session updates, but
        // super.a still runs in both cases.
        if (!TextUtils.isEmpty(tree)) {
            b(tree);
        }

        super.a(tree);
    }

    @Override
    public Object doInBackground(final Object[] params) {
        return a(params);
    }

    @Override
    public void onPostExecute(final Object o) {
        a((String) o);
    }
}
