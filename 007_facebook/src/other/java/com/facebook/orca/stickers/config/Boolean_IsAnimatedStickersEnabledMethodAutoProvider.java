/*
 * Decides whether animated stickers are enabled by resolving shared preferences and the animated
 * image decoder, then handing both to MessagesStickersConfigModule.isAnimatedStickersEnabled. The
 * static path resolves through a caller's injector, while provide() resolves through this provider
 * instance itself. No result is cached, so each call evaluates the setting again.
 */
package com.facebook.orca.stickers.config;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.ui.images.webp.AnimatedImageDecoder;

import javax.inject.Provider;

public final class Boolean_IsAnimatedStickersEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
        /**
         * Returns a wrapper that computes nothing now; each of its get() calls runs
         * isAnimatedStickersEnabled again.
         */
        public static Provider<Boolean> getProvider(InjectorLike injector) {
            return new Provider_Boolean_IsAnimatedStickersEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_client_IsAnimatedStickersEnabled__INJECTED_BY_TemplateInjector(injector);
        }

        public static Boolean isAnimatedStickersEnabled(InjectorLike injector) {
            return computeAnimatedStickersEnabled(injector);
        }

        private static Boolean computeAnimatedStickersEnabled(InjectorLike injector) {
            return MessagesStickersConfigModule.isAnimatedStickersEnabled((FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector), (AnimatedImageDecoder) AnimatedImageDecoder.getInstance(injector));
        }

        public final Object provide() {
            return computeAnimatedStickersEnabledFromInstance();
        }

        /**
         * This is the same lookup as the static path, but getInstance receives this provider as
         * the injector instead of a passed-in one.
         */
        private Boolean computeAnimatedStickersEnabledFromInstance() {
            return MessagesStickersConfigModule.isAnimatedStickersEnabled((FbSharedPreferences) FbSharedPreferencesImpl.getInstance(this), (AnimatedImageDecoder) AnimatedImageDecoder.getInstance(this));
        }
    }
