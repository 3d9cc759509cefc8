/*
 * Abstract base that holds a task's target ad session ids, its JSON payload and its timestamp for
 * subclasses.
 */
package com.iab.omid.library.applovin.walking.a;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a extends b {

    public final HashSet<String> a_11;
    public final JSONObject b_3;
    public final long c;

    public a(final b.b_2 context, final HashSet<String> adSessionIds, final JSONObject data, final long timestamp) {
        super(context);
        // The set is copied, so later changes to the caller's set do not change which sessions are
        // targeted.
        this.a_11 = new HashSet<>(adSessionIds);
        this.b_3 = data;
        this.c = timestamp;
    }


}
