/*
 * Supplies VideoAlbumExperiment both as a Provider and as a Lazy, with resolve simply calling get.
 * Nothing is cached here. Each get first asks getInstance with a null injector and, when that
 * yields null, asks again with the scope-unaware injector. The constructor flag decides whether
 * that second call runs inside the scope-aware injector's scope.
 */
package com.facebook.photos.albums.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_VideoAlbumExperiment__com_facebook_photos_albums_abtest_VideoAlbumExperiment__INJECTED_BY_TemplateInjector implements Lazy<VideoAlbumExperiment>, Provider<VideoAlbumExperiment> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    public Object resolve() {
        return get();
    }

    Provider_VideoAlbumExperiment__com_facebook_photos_albums_abtest_VideoAlbumExperiment__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scopeAware) {
        this.injector = injectorLike;
        if (scopeAware) {
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        } else {
            // Left null when scopeAware is false, which get reads as calling getInstance without
            // entering a scope.
            this.scopeAwareInjector = null;
        }
    }

    public VideoAlbumExperiment get() {
        // Returns the existing singleton if there is one, otherwise creates it.
        VideoAlbumExperiment videoAlbumExperiment = VideoAlbumExperiment.getInstance((InjectorLike) null);
        if (videoAlbumExperiment == null) {
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object token = this.scopeAwareInjector.enterScope();
                try {
                    videoAlbumExperiment = VideoAlbumExperiment.getInstance(scopeUnawareInjector);
                } finally {
                    // Exited in finally, so a throwing getInstance still leaves the scope.
                    this.scopeAwareInjector.exitScope(token);
                }
            } else {
                videoAlbumExperiment = VideoAlbumExperiment.getInstance(scopeUnawareInjector);
            }
        }
        return videoAlbumExperiment;
    }
}
