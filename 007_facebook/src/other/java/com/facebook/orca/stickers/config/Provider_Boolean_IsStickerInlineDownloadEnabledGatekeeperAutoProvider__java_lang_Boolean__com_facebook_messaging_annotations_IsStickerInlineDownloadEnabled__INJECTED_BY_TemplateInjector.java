/*
 * Exposes
 * Boolean_IsStickerInlineDownloadEnabledGatekeeperAutoProvider.isStickerInlineDownloadEnabled as a
 * javax.inject Provider. Every get() resolves the root injector's scope-unaware injector and calls
 * the static method with it, so the answer is recomputed on each call instead of fixed once.
 */
package com.facebook.orca.stickers.config;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsStickerInlineDownloadEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsStickerInlineDownloadEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
        /**
         * resolve() re-reads the root injector from this on every get(), rather than keeping it
         * from construction.
         */
        private final InjectorLike injector;
        @Nullable
        private final ScopeAwareInjector scopeAwareInjector;

        /**
         * Package-private, so construction is limited to code in this package.
         */
        Provider_Boolean_IsStickerInlineDownloadEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsStickerInlineDownloadEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
            this.injector = injector;
            this.scopeAwareInjector = null;
        }

        @Override
        public final Boolean get() {
            return resolve();
        }

        private Boolean resolve() {
            // The static check receives this scope-unaware injector, not the stored one.
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                // enterScope returns the scope to restore. Because exitScope sits in finally, the
                // scope is restored whether the inline-download check returns or throws.
                Object previousScope = this.scopeAwareInjector.enterScope();
                try {
                    Boolean result = Boolean_IsStickerInlineDownloadEnabledGatekeeperAutoProvider.isStickerInlineDownloadEnabled(scopeUnawareInjector);
                    return result;
                } finally {
                    this.scopeAwareInjector.exitScope(previousScope);
                }
            } else {
                return Boolean_IsStickerInlineDownloadEnabledGatekeeperAutoProvider.isStickerInlineDownloadEnabled(scopeUnawareInjector);
            }
        }
    }
