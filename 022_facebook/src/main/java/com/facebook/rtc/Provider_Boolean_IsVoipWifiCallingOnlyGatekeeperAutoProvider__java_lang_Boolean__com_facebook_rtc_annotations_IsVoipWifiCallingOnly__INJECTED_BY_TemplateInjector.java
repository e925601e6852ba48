/*
 * Supplies a Boolean on demand by delegating to
 * Boolean_IsVoipWifiCallingOnlyGatekeeperAutoProvider.getInstance with the injector's
 * scope-unaware view. When built with scoped set to true, it captures a scope-aware injector and
 * brackets each lookup with enterScope and exitScope.
 */
package com.facebook.rtc;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsVoipWifiCallingOnlyGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_IsVoipWifiCallingOnly__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injectorLike;

    /**
     * Null means lookups run directly, without entering any scope.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provideIsVoipWifiCallingOnly();
    }

    /**
     * The scoped flag is read only here, so whether lookups enter a scope is fixed for the whole
     * life of this instance.
     */
    Provider_Boolean_IsVoipWifiCallingOnlyGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_IsVoipWifiCallingOnly__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scoped) {
        this.injectorLike = injectorLike;
        if (scoped) {
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Boolean provideIsVoipWifiCallingOnly() {
        ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
        // Resolve inside the captured scope, if any.
        if (this.scopeAwareInjector != null) {
            // The token from enterScope must be handed back to exitScope, and the finally block
            // does this even if getInstance throws.
            Object token = this.scopeAwareInjector.enterScope();
            try {
                return Boolean_IsVoipWifiCallingOnlyGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(token);
            }
        }
        return Boolean_IsVoipWifiCallingOnlyGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
    }
}
