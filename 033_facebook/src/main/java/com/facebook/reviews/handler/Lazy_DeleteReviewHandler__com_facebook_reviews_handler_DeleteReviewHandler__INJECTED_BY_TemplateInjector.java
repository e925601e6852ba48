/*
 * Defers building a DeleteReviewHandler until get is first called, then returns the same cached
 * instance. A non-null scopeAwareInjector means "not yet built"; get checks it once without the
 * lock and once inside it, so only one thread does the build. Clearing the volatile field after
 * the instance is stored lets later calls skip the lock and still see the instance.
 */
package com.facebook.reviews.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeleteReviewHandler__com_facebook_reviews_handler_DeleteReviewHandler__INJECTED_BY_TemplateInjector implements Lazy<DeleteReviewHandler> {
    private final InjectorLike injectorLike;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeState;
    private DeleteReviewHandler instance;

    public Lazy_DeleteReviewHandler__com_facebook_reviews_handler_DeleteReviewHandler__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        // The scope is captured now because get may run later under a different scope.
        this.scopeState = ScopeSet.get().getScope();
    }

    // Creates the handler once, inside the scope captured when this lazy was made.
    @Override
    public DeleteReviewHandler get() {
        // Fast path: a null field means the instance was already stored before the volatile write,
        // so it can be returned without locking.
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterScope(this.scopeState);
                    Object scopeToken = scopeAwareInjector.enterScope();
                    try {
                        this.instance = DeleteReviewHandler.getInstance(scopeUnawareInjector);
                        // Cleared only after getInstance returns; if the build throws, the field
                        // stays set and the next get tries again.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Scopes are exited in the reverse order they were entered, and in finally
                        // so a failed build does not leave them entered.
                        scopeAwareInjector.exitScope(scopeToken);
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return this.instance;
    }
}
