package com.tw.mp3.activity.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.makeramen.roundedimageview.RoundedImageView;

import app.ui.listener2.ColorBackgroundListener;
import app.music.core.util.image.ImageRequestManager;
import app.transcode.c;
import app.transcode.g_2;
import app.transcode.h_2;
import d.t.a.m.l_2;
import d.t.a.p.g.d_2;
import d.t.a.r.j_2;

import e.y.a.b;

import java.util.Objects;

/**
 * A rounded image view that loads a bitmap in setBgColor and starts a task on it. The task is
 * cancelled when the view leaves the window.
 */
public class ColorImasgeView extends RoundedImageView {

    /**
     * Only the latest task is held. A newer load replaces it without cancelling the older one.
     */
    public AsyncTask<Bitmap, Void, b> loadTask;

    public ColorImasgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorImasgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDetachedFromWindow() {
        // loadTask stays non-null after cancelling, and an already cancelled task is not cancelled
        // again.
        if (this.loadTask != null && !this.loadTask.isCancelled()) {
            this.loadTask.cancel(true);
        }
        super.onDetachedFromWindow();
    }

    public void setBgColor(String color) {
        l_2 retriever = c.c(getContext());
        Objects.requireNonNull(retriever);
        // Picks the request manager of the fragment or activity that hosts this view
        h_2 requestManager;
        // When j_2.g() holds, the application context is used and no host lookup is done.
        if (j_2.g()) {
            requestManager = retriever.f(getContext().getApplicationContext());
        } else {
            Objects.requireNonNull(getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = l_2.a(getContext());
            if (activity != null) {
                if (activity instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    // The lookup map is cleared before and after the walk, so no views or
                    // fragments stay referenced between calls.
                    retriever.g.clear();
                    l_2.c(fragmentActivity.getSupportFragmentManager().N(), retriever.g);
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    // Walks up from this view toward the content view. It stops at the first view
                    // mapped to a fragment, or when a parent is not a View. If this view is the
                    // content view itself, no fragment is found.
                    for (View current = this; !current.equals(content); current = (View) current.getParent()) {
                        fragment = retriever.g.getOrDefault(current, null);
                        if (fragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.g.clear();
                    if (fragment != null) {
                        // A fragment without a context throws NullPointerException with this
                        // message.
                        Objects.requireNonNull(fragment.getContext(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        if (j_2.g()) {
                            requestManager = retriever.f(fragment.getContext().getApplicationContext());
                        } else {
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.k(fragment.getContext(), childFragmentManager, fragment, fragment.isVisible());
                        }
                    } else {
                        // No enclosing fragment, so the activity itself is used.
                        requestManager = retriever.g(fragmentActivity);
                    }
                } else {
                    // Same walk for activities that are not FragmentActivity, using platform
                    // fragments.
                    retriever.h.clear();
                    retriever.b(activity.getFragmentManager(), retriever.h);
                    View content = activity.findViewById(android.R.id.content);
                    android.app.Fragment fragment = null;
                    for (View current = this; !current.equals(content); current = (View) current.getParent()) {
                        fragment = retriever.h.getOrDefault(current, null);
                        if (fragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.h.clear();
                    if (fragment == null) {
                        requestManager = retriever.e(activity);
                    } else {
                        // A detached platform fragment throws IllegalArgumentException.
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!j_2.g()) {
                            android.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                // The context does not lead to an Activity, so the application context is used.
                requestManager = retriever.f(getContext().getApplicationContext());
            }
        }
        // The chosen manager must be an ImageRequestManager, or this cast throws
        // ClassCastException.
        g_2 requestBuilder = ((ImageRequestManager) requestManager).asBitmap();

        requestBuilder.G = color;

        requestBuilder.J = true;
        requestBuilder.G(new d.t.a.p.f.g_2() {
            @Override
            public void b(Object resource, d_2 transition) {
                Bitmap bitmap = (Bitmap) resource;
                // Inside this callback, "this" is the anonymous callback object, not the
                // ColorImasgeView.
                loadTask = new b.b_2(bitmap).a(new ColorBackgroundListener(this));
            }

            @Override
            public void d(Drawable placeholder) {
            }
        });
    }
}
