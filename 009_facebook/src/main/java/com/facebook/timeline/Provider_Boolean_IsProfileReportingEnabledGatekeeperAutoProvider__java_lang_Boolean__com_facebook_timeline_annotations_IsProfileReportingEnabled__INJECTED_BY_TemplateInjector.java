/*
 * Provides the Boolean from Boolean_IsProfileReportingEnabledGatekeeperAutoProvider on each get(),
 * resolving it through the scope-unaware injector of the given injector. If a scope-aware injector
 * is present, the lookup runs between enterScope and exitScope, with exitScope in a finally so the
 * scope is left even when the lookup throws. The constructor shown sets that injector to null, so
 * lookups go straight through. Nothing is cached, so every get() repeats the lookup.
 */
package com.facebook.timeline;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsProfileReportingEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_timeline_annotations_IsProfileReportingEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return createInstance();
    }

    Provider_Boolean_IsProfileReportingEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_timeline_annotations_IsProfileReportingEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = null;
    }

    private Boolean createInstance() {
        Boolean tmp;
        // Fetching the unaware injector before the branch gives both paths the same injector.
        ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            Object scopeToken = this.scopeAwareInjector.enterScope();
            try {
                tmp = Boolean_IsProfileReportingEnabledGatekeeperAutoProvider.getInstance(unawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(scopeToken);
            }
        } else {
            tmp = Boolean_IsProfileReportingEnabledGatekeeperAutoProvider.getInstance(unawareInjector);
        }
        return tmp;
    }
}
