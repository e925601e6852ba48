/*
 * Supplies the Boolean bound to IsP2pPaymentCardVerificationEnabled on demand, fetching it from
 * Boolean_IsP2pPaymentCardVerificationEnabledMethodAutoProvider each time get() is called. The
 * value is not cached here, so every call goes back through the injector's scope-unaware injector.
 */
package com.facebook.messaging.payment.config;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsP2pPaymentCardVerificationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_payment_config_IsP2pPaymentCardVerificationEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injectorLike;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector = null;

    Provider_Boolean_IsP2pPaymentCardVerificationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_payment_config_IsP2pPaymentCardVerificationEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
    }

    @Override // javax.inject.Provider
    public final Boolean get() {
        Boolean value;
        ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
        // When a scope-aware injector is held, its scope is entered for the lookup and exited in
        // finally even if the lookup throws; otherwise the lookup runs directly.
        if (this.scopeAwareInjector != null) {
            Object token = this.scopeAwareInjector.enterScope();
            try {
                value = Boolean_IsP2pPaymentCardVerificationEnabledMethodAutoProvider.getInstance(scopeUnawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(token);
            }
        } else {
            value = Boolean_IsP2pPaymentCardVerificationEnabledMethodAutoProvider.getInstance(scopeUnawareInjector);
        }
        return value;
    }
}
