/*
 * Supplies the connection-status banner Boolean through the javax Provider interface and looks it
 * up again on every call. A lazily built provider wraps the lookup in the scope-aware injector's
 * scope, and a non-lazy one calls straight through.
 */
package com.facebook.orca.banner;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsConnStatusBannerEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_banner_annotations_IsConnStatusBannerEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * The lazy flag is read once here; a non-lazy provider keeps scopeAwareInjector null, so
     * provide never enters a scope.
     */
    Provider_Boolean_IsConnStatusBannerEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_banner_annotations_IsConnStatusBannerEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean lazy) {
        this.injector = injector;
        if (lazy) {
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Boolean provide() {
        ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // The previous scope is saved and restored in finally, so a failing lookup still
            // leaves the scope as it was.
            Object previousScope = this.scopeAwareInjector.enterScope();
            try {
                Boolean result = Boolean_IsConnStatusBannerEnabledMethodAutoProvider.getInstance(unawareInjector);
                return result;
            } finally {
                this.scopeAwareInjector.exitScope(previousScope);
            }
        } else {
            return Boolean_IsConnStatusBannerEnabledMethodAutoProvider.getInstance(unawareInjector);
        }
    }
}
