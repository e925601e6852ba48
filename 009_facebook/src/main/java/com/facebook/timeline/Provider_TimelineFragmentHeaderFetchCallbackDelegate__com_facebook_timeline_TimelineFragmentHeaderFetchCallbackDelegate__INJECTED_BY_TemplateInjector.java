/*
 * Provides TimelineFragmentHeaderFetchCallbackDelegate as both Provider and Lazy. Each get()
 * probes getInstance with a null injector and returns a non-null result as it is. Only when that
 * yields null does it resolve through the scope-unaware injector. The scoped path would enter and,
 * in a finally, exit the scope-aware injector's scope, but the constructor leaves that injector
 * null. Nothing is stored between calls, so each get() repeats the probe.
 */
package com.facebook.timeline;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineFragmentHeaderFetchCallbackDelegate__com_facebook_timeline_TimelineFragmentHeaderFetchCallbackDelegate__INJECTED_BY_TemplateInjector implements Lazy<TimelineFragmentHeaderFetchCallbackDelegate>, Provider<TimelineFragmentHeaderFetchCallbackDelegate> {
    private final InjectorLike injector;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public TimelineFragmentHeaderFetchCallbackDelegate get() {
        return createInstance();
    }

    Provider_TimelineFragmentHeaderFetchCallbackDelegate__com_facebook_timeline_TimelineFragmentHeaderFetchCallbackDelegate__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = null;
    }

    private TimelineFragmentHeaderFetchCallbackDelegate createInstance() {
        TimelineFragmentHeaderFetchCallbackDelegate instance;
        // When the probe returns an object, neither injector is consulted.
        TimelineFragmentHeaderFetchCallbackDelegate probed = TimelineFragmentHeaderFetchCallbackDelegate.getInstance((InjectorLike) null);
        if (probed == null) {
            ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object scopeToken = this.scopeAwareInjector.enterScope();
                try {
                    instance = TimelineFragmentHeaderFetchCallbackDelegate.getInstance(unawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scopeToken);
                }
            } else {
                instance = TimelineFragmentHeaderFetchCallbackDelegate.getInstance(unawareInjector);
            }
            return instance;
        }
        return probed;
    }
}
