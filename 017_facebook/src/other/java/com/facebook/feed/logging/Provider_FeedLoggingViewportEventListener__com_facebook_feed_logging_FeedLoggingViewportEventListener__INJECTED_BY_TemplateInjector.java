/*
 * Hands out FeedLoggingViewportEventListener instances through both the Provider and Lazy
 * interfaces by way of the listener's static getInstance. get first asks for an already created
 * instance by passing a null injector. Only if that returns null does it resolve one with the
 * injector's scope-unaware injector, wrapping the call in enter and exit scope when a scope-aware
 * injector is set.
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

    @Override // javax.inject.Provider
    public FeedLoggingViewportEventListener get() {
        return createListener();
    }

    Provider_FeedLoggingViewportEventListener__com_facebook_feed_logging_FeedLoggingViewportEventListener__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        // The only constructor leaves this null, so createListener takes the branch without scope
        // handling.
        this.scopeAwareInjector = null;
    }

    private FeedLoggingViewportEventListener createListener() {
        // Reuse the singleton if it has already been created.
        FeedLoggingViewportEventListener listener = FeedLoggingViewportEventListener.getInstance((InjectorLike) null);
        if (listener == null) {
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object previousScope = this.scopeAwareInjector.enterScope();
                try {
                    listener = FeedLoggingViewportEventListener.getInstance(scopeUnawareInjector);
                } finally {
                    // Runs in finally so the previous scope is restored even when getInstance
                    // throws.
                    this.scopeAwareInjector.exitScope(previousScope);
                }
            } else {
                listener = FeedLoggingViewportEventListener.getInstance(scopeUnawareInjector);
            }
        }
        return listener;
    }
}
