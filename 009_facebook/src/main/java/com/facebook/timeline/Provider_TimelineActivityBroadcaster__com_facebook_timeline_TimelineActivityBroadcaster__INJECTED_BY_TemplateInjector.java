/*
 * Provides a TimelineActivityBroadcaster as both a Provider and a Lazy, with get() serving either
 * use. It first calls getInstance with a null injector and returns any non-null result; only
 * otherwise does it resolve through the scope-unaware injector. When shouldScopeProvider was true
 * at construction, that resolution runs inside the scope-aware injector's scope, which is exited
 * in a finally.
 */
package com.facebook.timeline;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineActivityBroadcaster__com_facebook_timeline_TimelineActivityBroadcaster__INJECTED_BY_TemplateInjector implements Lazy<TimelineActivityBroadcaster>, Provider<TimelineActivityBroadcaster> {
    private final InjectorLike injector;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public TimelineActivityBroadcaster get() {
        return createInstance();
    }

    Provider_TimelineActivityBroadcaster__com_facebook_timeline_TimelineActivityBroadcaster__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean shouldScopeProvider) {
        this.injector = injector;
        // The scope-aware injector comes from the same root injector and is set only when scoping
        // is requested; null means the lookup runs unscoped.
        this.scopeAwareInjector = shouldScopeProvider ? injector.getInjector().getScopeAwareInjector() : null;
    }

    private TimelineActivityBroadcaster createInstance() {
        TimelineActivityBroadcaster created;
        // A non-null answer to this null-injector call is returned directly, without touching
        // either injector.
        TimelineActivityBroadcaster existing = TimelineActivityBroadcaster.getInstance(null);
        if (existing == null) {
            ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object scopeToken = this.scopeAwareInjector.enterScope();
                try {
                    created = TimelineActivityBroadcaster.getInstance(unawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scopeToken);
                }
            } else {
                created = TimelineActivityBroadcaster.getInstance(unawareInjector);
            }
            return created;
        }
        return existing;
    }
}
