/*
 * Provides TimelineFragmentHeaderFetchDelegate as both Provider and Lazy. Each get() first asks
 * getInstance with a null injector and returns any non-null answer. Otherwise it resolves through
 * the scope-unaware injector, bracketed by enterScope and a finally-guarded exitScope when a
 * scope-aware injector exists. The constructor sets that injector to null, so the unscoped call is
 * made. No result is kept between calls.
 */
package com.facebook.timeline;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineFragmentHeaderFetchDelegate__com_facebook_timeline_TimelineFragmentHeaderFetchDelegate__INJECTED_BY_TemplateInjector implements Lazy<TimelineFragmentHeaderFetchDelegate>, Provider<TimelineFragmentHeaderFetchDelegate> {
    private final InjectorLike injector;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public TimelineFragmentHeaderFetchDelegate get() {
        return createInstance();
    }

    Provider_TimelineFragmentHeaderFetchDelegate__com_facebook_timeline_TimelineFragmentHeaderFetchDelegate__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = null;
    }

    private TimelineFragmentHeaderFetchDelegate createInstance() {
        TimelineFragmentHeaderFetchDelegate created;
        // Only a null result here leads to the injector lookup; a non-null one is returned
        // unchanged.
        TimelineFragmentHeaderFetchDelegate instance = TimelineFragmentHeaderFetchDelegate.getInstance(null);
        if (instance == null) {
            ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object scopeToken = this.scopeAwareInjector.enterScope();
                try {
                    created = TimelineFragmentHeaderFetchDelegate.getInstance(unawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scopeToken);
                }
            } else {
                created = TimelineFragmentHeaderFetchDelegate.getInstance(unawareInjector);
            }
            return created;
        }
        return instance;
    }
}
