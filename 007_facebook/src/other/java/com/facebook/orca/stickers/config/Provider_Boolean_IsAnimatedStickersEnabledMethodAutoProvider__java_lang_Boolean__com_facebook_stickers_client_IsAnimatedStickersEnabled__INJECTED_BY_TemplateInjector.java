/*
 * Gives lazy, repeatable access to the animated-stickers check. Each get() fetches the root
 * injector's scope-unaware injector and passes it to
 * Boolean_IsAnimatedStickersEnabledMethodAutoProvider.isAnimatedStickersEnabled, which reads
 * preferences and the decoder anew. That class's getProvider returns instances of this type.
 */
package com.facebook.orca.stickers.config;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsAnimatedStickersEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_client_IsAnimatedStickersEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
        /**
         * The stored injector is asked for its root injector on each resolve(), so nothing is
         * captured at construction.
         */
        private final InjectorLike injector;
        @Nullable
        private final ScopeAwareInjector scopeAwareInjector;

        Provider_Boolean_IsAnimatedStickersEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_client_IsAnimatedStickersEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
            this.injector = injector;
            this.scopeAwareInjector = null;
        }

        @Override
        public final Boolean get() {
            return resolve();
        }

        private Boolean resolve() {
            // The preference and decoder lookups go through this scope-unaware injector.
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                // The previous scope is saved here and put back in finally, so an exception from
                // the stickers check still unwinds the scope.
                Object previousScope = this.scopeAwareInjector.enterScope();
                try {
                    Boolean result = Boolean_IsAnimatedStickersEnabledMethodAutoProvider.isAnimatedStickersEnabled(scopeUnawareInjector);
                    return result;
                } finally {
                    this.scopeAwareInjector.exitScope(previousScope);
                }
            } else {
                return Boolean_IsAnimatedStickersEnabledMethodAutoProvider.isAnimatedStickersEnabled(scopeUnawareInjector);
            }
        }
    }
