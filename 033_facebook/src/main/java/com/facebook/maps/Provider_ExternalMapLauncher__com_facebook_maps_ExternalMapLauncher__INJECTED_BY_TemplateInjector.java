/*
 * Supplies ExternalMapLauncher instances lazily. get() first calls ExternalMapLauncher.getInstance
 * with no injector and only falls back to the scope-unaware injector when that returns null. The
 * constructor's flag decides whether that fallback runs inside a scope-aware injector's enter/exit
 * scope pair.
 */
package com.facebook.maps;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ExternalMapLauncher__com_facebook_maps_ExternalMapLauncher__INJECTED_BY_TemplateInjector
        implements Lazy<ExternalMapLauncher>, Provider<ExternalMapLauncher> {
    private final InjectorLike injectorLike;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public ExternalMapLauncher get() {
        // A non-null result here is returned as is, so neither injector is touched.
        ExternalMapLauncher launcher = ExternalMapLauncher.getInstance(null);
        if (launcher == null) {
            ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                // The state returned by enterScope must be handed back to exitScope. The finally
                // block does this even when getInstance throws, so the scope is never left open.
                Object scopeState = this.scopeAwareInjector.enterScope();
                try {
                    launcher = ExternalMapLauncher.getInstance(injector);
                } finally {
                    this.scopeAwareInjector.exitScope(scopeState);
                }
            } else {
                launcher = ExternalMapLauncher.getInstance(injector);
            }
        }
        return launcher;
    }

    Provider_ExternalMapLauncher__com_facebook_maps_ExternalMapLauncher__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean useScopeAwareInjector) {
        this.injectorLike = injectorLike;
        if (useScopeAwareInjector) {
            // The scope-aware injector is captured once here. A null field later means get()
            // resolves the launcher without entering any scope.
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }
}
