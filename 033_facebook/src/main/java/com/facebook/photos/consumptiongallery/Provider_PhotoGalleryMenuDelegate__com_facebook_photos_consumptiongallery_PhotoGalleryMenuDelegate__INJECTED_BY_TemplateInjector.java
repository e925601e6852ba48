/*
 * Creates a new PhotoGalleryMenuDelegate on each get by calling
 * PhotoGalleryMenuDelegate.getInstance with the scope-unaware injector. If it was constructed with
 * useScope true, it wraps that call in enterScope and exitScope.
 * PhotoGalleryMenuDelegate.getProvider passes false, so instances obtained through it skip the
 * scope.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_PhotoGalleryMenuDelegate__com_facebook_photos_consumptiongallery_PhotoGalleryMenuDelegate__INJECTED_BY_TemplateInjector implements Provider<PhotoGalleryMenuDelegate> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_PhotoGalleryMenuDelegate__com_facebook_photos_consumptiongallery_PhotoGalleryMenuDelegate__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean useScope) {
        this.injector = injectorLike;
        if (useScope) {
            this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public PhotoGalleryMenuDelegate get() {
        return provide();
    }

    public PhotoGalleryMenuDelegate provide() {
        PhotoGalleryMenuDelegate delegate;
        // Fetched before any scope is entered, so both branches use the same injector.
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            Object previousScope = this.scopeAwareInjector.enterScope();
            try {
                delegate = PhotoGalleryMenuDelegate.getInstance(scopeUnawareInjector);
            } finally {
                // Exiting in finally restores the previous scope whether or not construction
                // throws.
                this.scopeAwareInjector.exitScope(previousScope);
            }
        } else {
            delegate = PhotoGalleryMenuDelegate.getInstance(scopeUnawareInjector);
        }
        return delegate;
    }
}
