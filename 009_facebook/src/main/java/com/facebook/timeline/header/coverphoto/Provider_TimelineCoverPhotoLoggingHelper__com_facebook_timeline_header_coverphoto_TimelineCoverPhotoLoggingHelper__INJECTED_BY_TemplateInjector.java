/*
 * Supplies TimelineCoverPhotoLoggingHelper by calling its getInstance with the scope-unaware
 * injector, taken from the held injector on every get(). Unlike the cover-photo processor
 * provider, it does not check first for an existing instance, and it implements only Provider, not
 * Lazy.
 */
package com.facebook.timeline.header.coverphoto;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineCoverPhotoLoggingHelper__com_facebook_timeline_header_coverphoto_TimelineCoverPhotoLoggingHelper__INJECTED_BY_TemplateInjector implements Provider<TimelineCoverPhotoLoggingHelper> {
    private final InjectorLike injector;
    /**
     * Always null, so provide() never takes the scope-entering branch and calls getInstance
     * directly.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector = null;

    Provider_TimelineCoverPhotoLoggingHelper__com_facebook_timeline_header_coverphoto_TimelineCoverPhotoLoggingHelper__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
    }

    @Override
    public TimelineCoverPhotoLoggingHelper get() {
        return provide();
    }

    private TimelineCoverPhotoLoggingHelper provide() {
        ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            Object scope = this.scopeAwareInjector.enterScope();
            try {
                return TimelineCoverPhotoLoggingHelper.getInstance(unawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(scope);
            }
        } else {
            return TimelineCoverPhotoLoggingHelper.getInstance(unawareInjector);
        }
    }
}
