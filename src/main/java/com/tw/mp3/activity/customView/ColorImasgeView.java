/*
 * Rounded image view that derives a background from an image. setBgColor loads a bitmap through
 * Glide and hands it to Palette for asynchronous color extraction. The Palette result is then
 * passed to a ColorBackgroundListener. The running Palette task is kept in loadTask so that it can
 * be cancelled when the view leaves the window.
 */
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
import app.util.image.ImageRequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.transition.Transition;

import androidx.palette.graphics.Palette;

import java.util.Objects;
import com.bumptech.glide.request.target.CustomTarget;

public class ColorImasgeView extends RoundedImageView {

    /**
     * Set by BackgroundColorTarget once the bitmap arrives. It stays null until then, which is why
     * onDetachedFromWindow checks it.
     */
    public AsyncTask<Bitmap, Void, Palette> loadTask;

    public ColorImasgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorImasgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDetachedFromWindow() {
        // A task that exists and is not yet cancelled is cancelled with interruption allowed. A
        // cancelled AsyncTask skips onPostExecute, so no palette result is delivered after detach.
        if (this.loadTask != null && !this.loadTask.isCancelled()) {
            this.loadTask.cancel(true);
        }
        super.onDetachedFromWindow();
    }

    public void setBgColor(String color) {
        // Picks the request manager of the fragment or activity that hosts this view
        RequestManager requestManager = Glide.with(this);
        RequestBuilder requestBuilder = ((ImageRequestManager) requestManager).asBitmap();

        // The string is used as the Glide load model. It is decoded as a Bitmap because of
        // asBitmap, then delivered to BackgroundColorTarget.
        requestBuilder.load(color);
        requestBuilder.into(new BackgroundColorTarget(this));
    }

    /**
     * Target of setBgColor's request; view is the ColorImasgeView whose loadTask and background
     * the palette result feeds.
     */
    public static final class BackgroundColorTarget extends CustomTarget {
        public final ColorImasgeView view;

        public BackgroundColorTarget(ColorImasgeView view) {
            this.view = view;
        }

        @Override
        public void onResourceReady(Object resource, Transition transition) {
            Bitmap bitmap = (Bitmap) resource;
            // Inside this callback, "this" is the target object, not the ColorImasgeView.
            view.loadTask = new Palette.Builder(bitmap).generate(new ColorBackgroundListener(this));
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    }
}
