/*
 * Supplies the MiniPreviewCoverPhotoProcessor singleton as both a Provider and a Lazy, using an
 * injector held from construction. provide() first calls getInstance with a null injector, which
 * returns an existing instance without touching the injector. Only when none exists does it get
 * the scope-unaware injector and let getInstance build one.
 */
package com.facebook.timeline.header.coverphoto;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_MiniPreviewCoverPhotoProcessor__com_facebook_timeline_header_coverphoto_MiniPreviewCoverPhotoProcessor__INJECTED_BY_TemplateInjector implements Lazy<MiniPreviewCoverPhotoProcessor>, Provider<MiniPreviewCoverPhotoProcessor> {
    private final InjectorLike injector;
    /**
     * Fixed at null, so provide() always takes the else branch and enters no extra scope.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector = null;

    Provider_MiniPreviewCoverPhotoProcessor__com_facebook_timeline_header_coverphoto_MiniPreviewCoverPhotoProcessor__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
    }

    @Override
    public MiniPreviewCoverPhotoProcessor get() {
        return provide();
    }

    private MiniPreviewCoverPhotoProcessor provide() {
        MiniPreviewCoverPhotoProcessor instance = MiniPreviewCoverPhotoProcessor.getInstance(null);
        if (instance != null) {
            return instance;
        }
        ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            Object scope = this.scopeAwareInjector.enterScope();
            try {
                return MiniPreviewCoverPhotoProcessor.getInstance(unawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(scope);
            }
        } else {
            return MiniPreviewCoverPhotoProcessor.getInstance(unawareInjector);
        }
    }
}
