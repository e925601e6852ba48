/*
 * Turns Boolean_IsStickerStoreNewBadgeEnabledGatekeeperAutoProvider.isStickerStoreNewBadgeEnabled
 * into a javax.inject Provider. On each get() it fetches the root injector's scope-unaware
 * injector and passes it to that static method. There is no caching, so later get() calls can
 * return a different result.
 */
package com.facebook.orca.stickers.config;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsStickerStoreNewBadgeEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_stickers_client_IsStickerStoreNewBadgeEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
        /**
         * The root injector is reached through this field on every resolve() call.
         */
        private final InjectorLike injector;
        @Nullable
        private final ScopeAwareInjector scopeAwareInjector;

        /**
         * Package-private, so only this package can create instances.
         */
        Provider_Boolean_IsStickerStoreNewBadgeEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_stickers_client_IsStickerStoreNewBadgeEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
            this.injector = injector;
            this.scopeAwareInjector = null;
        }

        @Override
        public final Boolean get() {
            return resolve();
        }

        private Boolean resolve() {
            // The lookup is made against the scope-unaware injector, not the stored injector.
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                // The prior scope is kept and handed back to exitScope in finally, so the scope
                // unwinds even when the badge check throws.
                Object previousScope = this.scopeAwareInjector.enterScope();
                try {
                    Boolean result = Boolean_IsStickerStoreNewBadgeEnabledGatekeeperAutoProvider.isStickerStoreNewBadgeEnabled(scopeUnawareInjector);
                    return result;
                } finally {
                    this.scopeAwareInjector.exitScope(previousScope);
                }
            } else {
                return Boolean_IsStickerStoreNewBadgeEnabledGatekeeperAutoProvider.isStickerStoreNewBadgeEnabled(scopeUnawareInjector);
            }
        }
    }
