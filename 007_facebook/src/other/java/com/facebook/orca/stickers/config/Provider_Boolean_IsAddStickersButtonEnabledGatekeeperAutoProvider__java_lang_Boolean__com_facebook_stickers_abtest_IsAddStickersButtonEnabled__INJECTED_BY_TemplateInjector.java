/*
 * Wraps Boolean_IsAddStickersButtonEnabledGatekeeperAutoProvider.isAddStickersButtonEnabled as a
 * javax.inject Provider. Each get() takes the root injector's scope-unaware injector and calls
 * that static method with it. Nothing is cached, so repeated get() calls repeat the lookup.
 */
package com.facebook.orca.stickers.config;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsAddStickersButtonEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_stickers_abtest_IsAddStickersButtonEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
        /**
         * Kept as given. resolve() asks it for its root injector on every call, not once at
         * construction.
         */
        private final InjectorLike injector;
        @Nullable
        private final ScopeAwareInjector scopeAwareInjector;

        /**
         * Package-private, so only code in this package can build it.
         */
        Provider_Boolean_IsAddStickersButtonEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_stickers_abtest_IsAddStickersButtonEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
            this.injector = injector;
            this.scopeAwareInjector = null;
        }

        @Override
        public final Boolean get() {
            return resolve();
        }

        private Boolean resolve() {
            // The check runs against the scope-unaware injector, not the injector that was stored.
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                // enterScope hands back the prior scope. exitScope in finally restores it even if
                // the check throws, so a failed lookup cannot leave the scope entered.
                Object previousScope = this.scopeAwareInjector.enterScope();
                try {
                    Boolean result = Boolean_IsAddStickersButtonEnabledGatekeeperAutoProvider.isAddStickersButtonEnabled(scopeUnawareInjector);
                    return result;
                } finally {
                    this.scopeAwareInjector.exitScope(previousScope);
                }
            } else {
                return Boolean_IsAddStickersButtonEnabledGatekeeperAutoProvider.isAddStickersButtonEnabled(scopeUnawareInjector);
            }
        }
    }
