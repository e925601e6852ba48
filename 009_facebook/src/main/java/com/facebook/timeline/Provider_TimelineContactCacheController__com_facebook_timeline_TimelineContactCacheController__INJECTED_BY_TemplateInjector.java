/*
 * Provides TimelineContactCacheController by calling its getInstance with the scope-unaware
 * injector on every get(); nothing is cached here. The scope-aware branch wraps that call in
 * enterScope and a finally-guarded exitScope. The only constructor sets that injector to null, so
 * calls take the plain path.
 */
package com.facebook.timeline;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineContactCacheController__com_facebook_timeline_TimelineContactCacheController__INJECTED_BY_TemplateInjector implements Provider<TimelineContactCacheController> {
    private final InjectorLike injector;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public TimelineContactCacheController get() {
        return createInstance();
    }

    Provider_TimelineContactCacheController__com_facebook_timeline_TimelineContactCacheController__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = null;
    }

    private TimelineContactCacheController createInstance() {
        TimelineContactCacheController tmp;
        // Fetching the unaware injector before the branch gives both paths the same injector.
        ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            Object scopeToken = this.scopeAwareInjector.enterScope();
            try {
                tmp = TimelineContactCacheController.getInstance(unawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(scopeToken);
            }
        } else {
            tmp = TimelineContactCacheController.getInstance(unawareInjector);
        }
        return tmp;
    }
}
