package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import app.transcode.TranscoderFactory;
import app.util.glide.CoverGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The class that Glide looks up by this name at start: it applies the app's CoverGlideModule and
 * makes every request manager through TranscoderFactory. (Glide's annotation processor writes
 * this class; the project builds without it.)
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final CoverGlideModule appGlideModule;

    /**
     * Glide builds this class by name through a constructor taking a Context, so that signature
     * must stay; context itself is unused here.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new CoverGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // CoverGlideModule does not override this, so the AppGlideModule default applies.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No manifest-declared modules are excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every request manager Glide creates comes from here; the casts in ImageRequestManager
        // depend on that.
        return new TranscoderFactory();
    }
}
