/*
 * Task whose background step returns the stored JSON as a string. Its post-execute step hands that
 * string to the publisher of each session whose id is in a_11, through b(tree, c), and then runs
 * the base class's a(String). Empty or null strings are passed on as well.
 */
package com.iab.omid.library.applovin.walking.a;

import java.util.HashSet;

import org.json.JSONObject;

public class e_2 extends a {

    public e_2(final b.b_2 context, final HashSet<String> adSessionIds, final JSONObject data, final long timestamp) {
        super(context, adSessionIds, data, timestamp);
    }

    private void b(final String tree) {
        final com.iab.omid.library.applovin.b.a sessionManager = com.iab.omid.library.applovin.b.a.a();

        if (sessionManager != null) {
            for (com.iab.omid.library.applovin.adsession.a session : sessionManager.b()) {
                // Only sessions named at construction are updated, and c is the timestamp fixed in
                // the constructor.
                if (a_11.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().b(tree, c);
                }
            }
        }
    }

    public String a(final Object... params) {
        return b_3.toString();
    }

    @Override
    public void a(final String tree) {
        b(tree);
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
