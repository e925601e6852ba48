/*
 * Supplies a new VideoTrimOperation on each get by calling VideoTrimOperation.getInstance with the
 * scope-unaware injector. When constructed with isScoped true, every construction runs between
 * entering and exiting a scope. Otherwise no scope is touched.
 */
package com.facebook.videocodec.trimmer;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_VideoTrimOperation__com_facebook_videocodec_trimmer_VideoTrimOperation__INJECTED_BY_TemplateInjector implements Provider<VideoTrimOperation> {
    /**
     * Null exactly when the provider was built unscoped, and get uses this null check to decide
     * whether to enter a scope.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;
    private final InjectorLike injector;

    Provider_VideoTrimOperation__com_facebook_videocodec_trimmer_VideoTrimOperation__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean isScoped) {
        this.injector = injectorLike;
        if (isScoped) {
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public VideoTrimOperation get() {
        VideoTrimOperation videoTrimOperation;
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // The scope is exited in finally, so it is left even when building the operation
            // throws.
            Object scopeState = this.scopeAwareInjector.enterScope();
            try {
                videoTrimOperation = VideoTrimOperation.getInstance(scopeUnawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(scopeState);
            }
        } else {
            videoTrimOperation = VideoTrimOperation.getInstance(scopeUnawareInjector);
        }
        return videoTrimOperation;
    }
}
