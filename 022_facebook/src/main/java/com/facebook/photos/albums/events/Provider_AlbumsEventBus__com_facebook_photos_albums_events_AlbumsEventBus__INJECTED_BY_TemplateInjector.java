/*
 * Supplies the AlbumsEventBus singleton as both a Provider and a Lazy, with resolve simply calling
 * get. The null-injector lookup in get never creates the bus. Only when it returns null does get
 * call getInstance with the scope-unaware injector, inside the scope-aware injector's scope when
 * one was captured. AlbumsEventBus.getLazy always passes true for scopeAware.
 */
package com.facebook.photos.albums.events;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_AlbumsEventBus__com_facebook_photos_albums_events_AlbumsEventBus__INJECTED_BY_TemplateInjector implements Lazy<AlbumsEventBus>, Provider<AlbumsEventBus> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    public Object resolve() {
        return get();
    }

    Provider_AlbumsEventBus__com_facebook_photos_albums_events_AlbumsEventBus__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scopeAware) {
        this.injector = injectorLike;
        if (scopeAware) {
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public AlbumsEventBus get() {
        // Returns the existing singleton if there is one, otherwise creates it.
        AlbumsEventBus albumsEventBus = AlbumsEventBus.getInstance((InjectorLike) null);
        // Two threads may both see null here, but getInstance rechecks under its class lock, so
        // only one bus is ever created and both threads receive it.
        if (albumsEventBus == null) {
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object token = this.scopeAwareInjector.enterScope();
                try {
                    albumsEventBus = AlbumsEventBus.getInstance(scopeUnawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(token);
                }
            } else {
                albumsEventBus = AlbumsEventBus.getInstance(scopeUnawareInjector);
            }
        }
        return albumsEventBus;
    }
}
