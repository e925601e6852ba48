/*
 * Lazy handle for NeuePeopleTabInvitesExperiment that follows the same pattern as the
 * combined-invites handle. It records the scope-aware injector and the current scope byte at
 * construction. The first successful get() enters both scopes, calls the no-argument
 * NeuePeopleTabInvitesExperiment.getInstance, stores the result and clears the scope-aware
 * injector. Later calls return the stored object, so one handle keeps one instance even though
 * getInstance builds a new one on each call.
 */
package com.facebook.messaging.invites.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;

public class Lazy_NeuePeopleTabInvitesExperiment__com_facebook_messaging_invites_abtest_NeuePeopleTabInvitesExperiment__INJECTED_BY_TemplateInjector implements Lazy<NeuePeopleTabInvitesExperiment> {
    private final InjectorLike injectorLike;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scope;
    private NeuePeopleTabInvitesExperiment instance;

    @Override
    public NeuePeopleTabInvitesExperiment get() {
        return resolve();
    }

    public Lazy_NeuePeopleTabInvitesExperiment__com_facebook_messaging_invites_abtest_NeuePeopleTabInvitesExperiment__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        this.scope = ScopeSet.get().getScope();
    }

    // Resolves the instance once, inside the scope that was active when this lazy was created.
    private NeuePeopleTabInvitesExperiment resolve() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Second check under the lock, so two threads arriving together create only one
                // instance.
                if (this.scopeAwareInjector != null) {
                    this.injectorLike.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterScope(this.scope);
                    Object state = scopeAwareInjector.enterScope();
                    try {
                        this.instance = NeuePeopleTabInvitesExperiment.getInstance();
                        // Set only after the instance is stored, so a failed getInstance leaves
                        // the handle ready to retry.
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(state);
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return this.instance;
    }
}
