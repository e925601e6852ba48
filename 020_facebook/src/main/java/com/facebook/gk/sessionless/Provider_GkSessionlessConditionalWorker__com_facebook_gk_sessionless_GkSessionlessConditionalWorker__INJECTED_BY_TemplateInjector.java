/*
 * Provider that builds a new GkSessionlessConditionalWorker on each get call from the application
 * injector's scope-unaware injector. The constructor decides once whether creation is wrapped in
 * the scope-aware injector's scope, and get follows that choice on every call.
 */
package com.facebook.gk.sessionless;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_GkSessionlessConditionalWorker__com_facebook_gk_sessionless_GkSessionlessConditionalWorker__INJECTED_BY_TemplateInjector implements Provider<GkSessionlessConditionalWorker> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_GkSessionlessConditionalWorker__com_facebook_gk_sessionless_GkSessionlessConditionalWorker__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean useScopeAwareInjector) {
        this.injector = injectorLike;
        // When the flag is false this stays null and get skips scope handling;
        // GkSessionlessConditionalWorker.getProvider passes false.
        this.scopeAwareInjector = useScopeAwareInjector ? injectorLike.getApplicationInjector().getScopeAwareInjector() : null;
    }

    @Override // javax.inject.Provider
    public GkSessionlessConditionalWorker get() {
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getApplicationInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // The scope is entered before the worker is built, so any scoped objects it pulls in
            // resolve within that scope.
            Object scope = this.scopeAwareInjector.enterScope();
            try {
                return GkSessionlessConditionalWorker.getInstance(scopeUnawareInjector);
            } finally {
                // Runs even when construction throws, so the scope entered above is always exited.
                this.scopeAwareInjector.exitScope(scope);
            }
        } else {
            return GkSessionlessConditionalWorker.getInstance(scopeUnawareInjector);
        }
    }
}
