/*
 * Supplies the photo-faces-logging gatekeeper value as a TriState on each get() call, looking it
 * up through the injector's scope-unaware injector. The lookup is wrapped in enter and exit scope
 * calls when a scope-aware injector is present; otherwise it is made directly.
 */
package com.facebook.feed.photoreminder;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TriState_IsPhotoFacesLoggingEnabledGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_feed_photoreminder_IsPhotoFacesLoggingEnabled__INJECTED_BY_TemplateInjector implements Provider<TriState> {
    private final InjectorLike injectorLike;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector = null;

    Provider_TriState_IsPhotoFacesLoggingEnabledGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_feed_photoreminder_IsPhotoFacesLoggingEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
    }

    @Override
    public TriState get() {
        return provide();
    }

    /**
     * Every call fetches the value again rather than caching it, so callers see the gatekeeper's
     * current result.
     */
    private TriState provide() {
        TriState triState;
        ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // The scope token returned here is passed back to exitScope in the finally block, so
            // the scope is left even if the lookup throws.
            Object scope = this.scopeAwareInjector.enterScope();
            try {
                triState = TriState_IsPhotoFacesLoggingEnabledGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(scope);
            }
        } else {
            triState = TriState_IsPhotoFacesLoggingEnabledGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
        }
        return triState;
    }
}
