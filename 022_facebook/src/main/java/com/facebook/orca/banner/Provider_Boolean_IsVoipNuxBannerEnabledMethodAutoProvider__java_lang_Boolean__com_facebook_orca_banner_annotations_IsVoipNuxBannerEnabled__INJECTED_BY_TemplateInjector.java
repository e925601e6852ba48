/*
 * Supplies the VoIP banner Boolean through the javax Provider interface by calling
 * isVoipNuxBannerEnabled from the threadview package on each request. A lazily built provider runs
 * that call inside the scope-aware injector's scope; a non-lazy one calls it directly.
 */
package com.facebook.orca.banner;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;
import com.facebook.orca.threadview.Boolean_IsVoipNuxBannerEnabledMethodAutoProvider;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsVoipNuxBannerEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_banner_annotations_IsVoipNuxBannerEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * Only a lazy provider captures a scope-aware injector; otherwise the field is null and
     * provide skips the scope handling.
     */
    Provider_Boolean_IsVoipNuxBannerEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_banner_annotations_IsVoipNuxBannerEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean lazy) {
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
            // The returned previous scope is handed back in finally, restoring it even when the
            // lookup fails.
            Object previousScope = this.scopeAwareInjector.enterScope();
            try {
                Boolean result = Boolean_IsVoipNuxBannerEnabledMethodAutoProvider.isVoipNuxBannerEnabled(unawareInjector);
                return result;
            } finally {
                this.scopeAwareInjector.exitScope(previousScope);
            }
        } else {
            return Boolean_IsVoipNuxBannerEnabledMethodAutoProvider.isVoipNuxBannerEnabled(unawareInjector);
        }
    }
}
