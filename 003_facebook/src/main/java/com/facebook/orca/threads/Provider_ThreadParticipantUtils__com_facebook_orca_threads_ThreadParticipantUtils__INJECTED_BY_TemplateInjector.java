/*
 * Supplies ThreadParticipantUtils instances by calling
 * ThreadParticipantUtils.getUserScopedInstance with the scope-unaware injector. The call always
 * runs inside enterScope and exitScope on the scope-aware injector captured when the provider is
 * built; there is no flag that skips the scope step.
 */
package com.facebook.orca.threads;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

public class Provider_ThreadParticipantUtils__com_facebook_orca_threads_ThreadParticipantUtils__INJECTED_BY_TemplateInjector implements Provider<ThreadParticipantUtils> {
    /**
     * This class is for constructing objects of class
     * {@link ThreadParticipantUtils}
     */
    private final InjectorLike injectorLike;
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public final ThreadParticipantUtils get() {
        return provideThreadParticipantUtils();
    }

    Provider_ThreadParticipantUtils__com_facebook_orca_threads_ThreadParticipantUtils__INJECTED_BY_TemplateInjector(final InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    }

    private ThreadParticipantUtils provideThreadParticipantUtils() {
        final ScopeUnawareInjector injector = injectorLike.getInjector().getScopeUnawareInjector();
        // The token returned by enterScope must be passed back to exitScope, and the finally block
        // does so even when the user-scoped lookup throws.
        Object __scopeInfo = scopeAwareInjector.enterScope();
        try {
                return ThreadParticipantUtils.getUserScopedInstance(injector);
        } finally {
            scopeAwareInjector.exitScope(__scopeInfo);
        }
    }
}
