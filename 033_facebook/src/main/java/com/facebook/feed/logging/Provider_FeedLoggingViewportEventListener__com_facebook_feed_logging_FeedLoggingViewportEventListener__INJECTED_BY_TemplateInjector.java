/*
 * Supplies a FeedLoggingViewportEventListener both as a javax Provider and as a Lazy, looking it
 * up anew on each get. The constructor decides once whether lookups run inside the application
 * injector's scope-aware scope. getListener first calls getInstance with a null injector and, only
 * if that yields null, resolves the listener through the application's scope-unaware injector,
 * wrapping the call in enter and exit scope calls when a scope-aware injector was captured.
 */
package com.facebook.feed.logging;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FeedLoggingViewportEventListener__com_facebook_feed_logging_FeedLoggingViewportEventListener__INJECTED_BY_TemplateInjector implements Lazy<FeedLoggingViewportEventListener>, Provider<FeedLoggingViewportEventListener> {
    private final InjectorLike injector;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public FeedLoggingViewportEventListener get() {
        return getListener();
    }

    Provider_FeedLoggingViewportEventListener__com_facebook_feed_logging_FeedLoggingViewportEventListener__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean injectFromRootScope) {
        this.injector = injector;
        // Set only when injectFromRootScope is true; a null here makes getListener skip all scope
        // handling.
        if (injectFromRootScope) {
            this.scopeAwareInjector = injector.getApplicationInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public FeedLoggingViewportEventListener getListener() {
        FeedLoggingViewportEventListener instanceToInject = FeedLoggingViewportEventListener.getInstance((InjectorLike) null);
        if (instanceToInject == null) {
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getApplicationInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                // exitScope runs in finally with the value enterScope returned, so the previous
                // scope is restored even if creating the listener throws.
                Object previousScope = this.scopeAwareInjector.enterScope();
                try {
                    instanceToInject = FeedLoggingViewportEventListener.getInstance(scopeUnawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(previousScope);
                }
            } else {
                instanceToInject = FeedLoggingViewportEventListener.getInstance(scopeUnawareInjector);
            }
        }
        return instanceToInject;
    }
}
