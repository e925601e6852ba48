/*
 * Supplies a FeedbackMutator as both a Lazy and a Provider. On each get(), provide first asks
 * FeedbackMutator.getInstance with a null injector and returns any result. Otherwise it builds one
 * through the scope-unaware injector, inside the scope-aware injector's scope when the constructor
 * captured one.
 */
package com.facebook.api.feed.mutators;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FeedbackMutator__com_facebook_api_feed_mutators_FeedbackMutator__INJECTED_BY_TemplateInjector implements Lazy<FeedbackMutator>, Provider<FeedbackMutator> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public FeedbackMutator get() {
        return provide();
    }

    Provider_FeedbackMutator__com_facebook_api_feed_mutators_FeedbackMutator__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean uninjectable) {
        this.injector = injector;
        // true captures the scope-aware injector so creation runs inside its scope; false stores
        // null and creation enters no scope.
        if (uninjectable) {
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    private FeedbackMutator provide() {
        // Reuse an already created instance if there is one.
        FeedbackMutator instance = FeedbackMutator.getInstance(null);
        if (instance != null) {
            return instance;
        }
        // Reached only when the null-injector lookup gave nothing back.
        ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            ScopeAwareInjector localInjector = this.scopeAwareInjector;
            Object scopeToken = localInjector.enterScope();
            try {
                instance = FeedbackMutator.getInstance(unscopedInjector);
                return instance;
            } finally {
                localInjector.exitScope(scopeToken);
            }
        } else {
            return FeedbackMutator.getInstance(unscopedInjector);
        }
    }
}
