/*
 * Delays building a GraphQLVideoMutator until the first get(), then returns that same instance on
 * later calls. The constructor records the scope-aware injector and the current scope id. resolve
 * re-enters both scopes, builds the mutator through the scope-unaware injector, and then clears
 * the scope-aware injector so later calls skip creation. A volatile field checked before and
 * inside the lock keeps creation to one thread.
 */
package com.facebook.api.feed.mutators;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_GraphQLVideoMutator__com_facebook_api_feed_mutators_GraphQLVideoMutator__INJECTED_BY_TemplateInjector implements Lazy<GraphQLVideoMutator> {
    /**
     * Written inside the lock before the volatile write to scopeAwareInjector, so a thread that
     * reads that field as null also sees this value.
     */
    private GraphQLVideoMutator instance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    /**
     * Scope id that was active when this Lazy was built, entered again while the mutator is
     * created.
     */
    private final byte scopeId;

    @Override
    public GraphQLVideoMutator get() {
        return resolve();
    }

    public Lazy_GraphQLVideoMutator__com_facebook_api_feed_mutators_GraphQLVideoMutator__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeId = ScopeSet.get().getScope();
    }

    // Creates the instance once, inside the scopes captured at construction; a null injector marks it as done.
    private GraphQLVideoMutator resolve() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector localInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    // enterScope returns the previous scope value, which the finally block
                    // restores after the injector scope is exited, undoing the steps in reverse
                    // order.
                    byte originalScopeValue = scopeSet.enterScope(this.scopeId);
                    Object scopeToken = localInjector.enterScope();
                    try {
                        this.instance = GraphQLVideoMutator.getInstance(unscopedInjector);
                        // Cleared only after getInstance returns; if it throws, the field stays
                        // set and the next get() tries again.
                        this.scopeAwareInjector = null;
                    } finally {
                        localInjector.exitScope(scopeToken);
                        scopeSet.exitScope(originalScopeValue);
                    }
                }
            }
        }
        return this.instance;
    }
}
