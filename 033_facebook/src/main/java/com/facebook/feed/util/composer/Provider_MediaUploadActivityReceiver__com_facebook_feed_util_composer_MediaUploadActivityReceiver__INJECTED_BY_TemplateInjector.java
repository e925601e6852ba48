/*
 * Provides MediaUploadActivityReceiver instances through the injector, as both a Provider and a
 * Lazy. When built in lazy mode it captures the scope-aware injector and enters its scope around
 * creation.
 */
package com.facebook.feed.util.composer;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_MediaUploadActivityReceiver__com_facebook_feed_util_composer_MediaUploadActivityReceiver__INJECTED_BY_TemplateInjector implements Lazy<MediaUploadActivityReceiver>, Provider<MediaUploadActivityReceiver> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public MediaUploadActivityReceiver get() {
        return getReceiver();
    }

    Provider_MediaUploadActivityReceiver__com_facebook_feed_util_composer_MediaUploadActivityReceiver__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isLazy) {
        this.injector = injector;
        if (isLazy) {
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    /**
     * Tries getInstance with a null injector first and returns that result when it is not null;
     * otherwise it resolves through the scope-unaware injector.
     */
    public MediaUploadActivityReceiver getReceiver() {
        MediaUploadActivityReceiver provider = MediaUploadActivityReceiver.getInstance(null);
        if (provider != null) {
            return provider;
        }
        ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // The finally block restores the previous scope even when creation throws.
            Object oldScope = this.scopeAwareInjector.enterScope();
            try {
                provider = MediaUploadActivityReceiver.getInstance(unawareInjector);
                return provider;
            } finally {
                this.scopeAwareInjector.exitScope(oldScope);
            }
        } else {
            return MediaUploadActivityReceiver.getInstance(unawareInjector);
        }
    }
}
