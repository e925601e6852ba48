/*
 * Provides TimelineFragmentContactCacheFetchCallbackDelegate as both Provider and Lazy. Each get()
 * first calls getInstance with a null injector and returns the result if it is non-null. Otherwise
 * it fetches the scope-unaware injector and calls getInstance with that. The scoped branch would
 * bracket the call with enterScope and a finally-guarded exitScope, but the constructor sets the
 * scope-aware injector to null. No result is stored, so every get() probes again.
 */
package com.facebook.timeline;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineFragmentContactCacheFetchCallbackDelegate__com_facebook_timeline_TimelineFragmentContactCacheFetchCallbackDelegate__INJECTED_BY_TemplateInjector implements Lazy<TimelineFragmentContactCacheFetchCallbackDelegate>, Provider<TimelineFragmentContactCacheFetchCallbackDelegate> {
    private final InjectorLike injector;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public TimelineFragmentContactCacheFetchCallbackDelegate get() {
        return createInstance();
    }

    Provider_TimelineFragmentContactCacheFetchCallbackDelegate__com_facebook_timeline_TimelineFragmentContactCacheFetchCallbackDelegate__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = null;
    }

    private TimelineFragmentContactCacheFetchCallbackDelegate createInstance() {
        TimelineFragmentContactCacheFetchCallbackDelegate tmp;
        // A non-null answer to this null-injector call is returned directly, skipping the injector
        // lookup below.
        TimelineFragmentContactCacheFetchCallbackDelegate tmp2 = TimelineFragmentContactCacheFetchCallbackDelegate.getInstance((InjectorLike) null);
        if (tmp2 == null) {
            ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object scopeToken = this.scopeAwareInjector.enterScope();
                try {
                    tmp = TimelineFragmentContactCacheFetchCallbackDelegate.getInstance(unawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scopeToken);
                }
            } else {
                tmp = TimelineFragmentContactCacheFetchCallbackDelegate.getInstance(unawareInjector);
            }
            return tmp;
        }
        return tmp2;
    }
}
