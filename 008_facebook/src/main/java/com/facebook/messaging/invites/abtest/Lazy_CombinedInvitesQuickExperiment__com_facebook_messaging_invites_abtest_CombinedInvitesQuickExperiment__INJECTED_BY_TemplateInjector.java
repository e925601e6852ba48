/*
 * Lazy handle that resolves CombinedInvitesQuickExperiment for one caller. At construction it
 * records the injector, its scope-aware injector and the current ScopeSet scope byte. The first
 * successful get() re-enters that scope and the scope-aware injector's scope. It then calls
 * CombinedInvitesQuickExperiment.getInstance with the scope-unaware injector and stores the
 * result. Finally it clears the scope-aware injector, which doubles as the resolved flag. Later
 * calls return the stored instance without entering any scope.
 */
package com.facebook.messaging.invites.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_CombinedInvitesQuickExperiment__com_facebook_messaging_invites_abtest_CombinedInvitesQuickExperiment__INJECTED_BY_TemplateInjector implements Lazy<CombinedInvitesQuickExperiment> {
    private final InjectorLike injectorLike;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scope;
    private CombinedInvitesQuickExperiment instance;

    @Override
    public CombinedInvitesQuickExperiment get() {
        return resolve();
    }

    public Lazy_CombinedInvitesQuickExperiment__com_facebook_messaging_invites_abtest_CombinedInvitesQuickExperiment__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        this.scope = ScopeSet.get().getScope();
    }

    // Resolves the instance once, inside the scope that was active when this lazy was created.
    private CombinedInvitesQuickExperiment resolve() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Rechecked under the lock so that concurrent first calls resolve only once.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterScope(this.scope);
                    Object state = scopeAwareInjector.enterScope();
                    try {
                        this.instance = CombinedInvitesQuickExperiment.getInstance(scopeUnawareInjector);
                        // Cleared only after getInstance returns, so an exception leaves the
                        // handle unresolved and a later get() tries again.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Scopes are exited in the reverse order of entry.
                        scopeAwareInjector.exitScope(state);
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return this.instance;
    }
}
