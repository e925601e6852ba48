/*
 * Supplies the invite-promo Boolean through the javax Provider interface, repeating the lookup on
 * each get or provide call. When built lazily the lookup runs inside the scope-aware injector's
 * scope; otherwise it is a direct static call.
 */
package com.facebook.orca.banner;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsInviteToMessengerPromoEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_banner_annotations_IsInviteToMessengerPromoEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * Whether provide enters a scope is fixed here by lazy; scopeAwareInjector stays null for a
     * non-lazy provider.
     */
    Provider_Boolean_IsInviteToMessengerPromoEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_banner_annotations_IsInviteToMessengerPromoEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean lazy) {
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
            // Entry and exit are paired through finally, so the earlier scope comes back even when
            // the lookup throws.
            Object previousScope = this.scopeAwareInjector.enterScope();
            try {
                Boolean result = Boolean_IsInviteToMessengerPromoEnabledMethodAutoProvider.getInstance(unawareInjector);
                return result;
            } finally {
                this.scopeAwareInjector.exitScope(previousScope);
            }
        } else {
            return Boolean_IsInviteToMessengerPromoEnabledMethodAutoProvider.getInstance(unawareInjector);
        }
    }
}
