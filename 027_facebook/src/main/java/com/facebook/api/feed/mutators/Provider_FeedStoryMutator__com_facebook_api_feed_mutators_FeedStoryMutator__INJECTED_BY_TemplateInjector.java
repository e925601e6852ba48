/*
 * Supplies a FeedStoryMutator by calling FeedStoryMutator.getInstance with the scope-unaware
 * injector on each get(), with no caching here. The constructor stores the injector and sets the
 * final scopeAwareInjector field to null.
 */
package com.facebook.api.feed.mutators;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FeedStoryMutator__com_facebook_api_feed_mutators_FeedStoryMutator__INJECTED_BY_TemplateInjector implements Provider<FeedStoryMutator> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public FeedStoryMutator get() {
        return provide();
    }

    Provider_FeedStoryMutator__com_facebook_api_feed_mutators_FeedStoryMutator__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = null;
    }

    /**
     * When a scope-aware injector is held, creation runs between its enterScope and exitScope
     * calls, and the scope is exited even if creation throws.
     */
    private FeedStoryMutator provide() {
        ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            ScopeAwareInjector localInjector = this.scopeAwareInjector;
            Object scopeToken = localInjector.enterScope();
            try {
                FeedStoryMutator mutator = FeedStoryMutator.getInstance(unscopedInjector);
                return mutator;
            } finally {
                localInjector.exitScope(scopeToken);
            }
        } else {
            return FeedStoryMutator.getInstance(unscopedInjector);
        }
    }
}
