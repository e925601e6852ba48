/*
 * Tells the quick promotion framework which fragment class renders each template type. Only the
 * Neue NUX interstitial template is mapped, to NeueStyleQuickPromotionInterstitialFragment. One
 * lazily created instance is shared. It is built under double-checked locking with the singleton
 * injection scope entered around creation.
 */
package com.facebook.messaging.quickpromotion;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.quickpromotion.annotations.QuickPromotionFragmentClassSetProvider;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.ui.QuickPromotionFragment;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MessengerQPFragmentClassSetProvider implements QuickPromotionFragmentClassSetProvider {
    /**
     * Volatile so a thread passing the unlocked null check sees a fully constructed instance, as
     * double-checked locking requires.
     */
    private static volatile MessengerQPFragmentClassSetProvider instance;

    private static MessengerQPFragmentClassSetProvider createInstance() {
        return new MessengerQPFragmentClassSetProvider();
    }

    @Inject
    MessengerQPFragmentClassSetProvider() {
    }

    /**
     * Builds a new one-entry map on each call; any template type not in it gets no fragment class
     * from this provider.
     */
    public final ImmutableMap<QuickPromotionDefinition.TemplateType, Class<? extends QuickPromotionFragment>> getFragmentClassMap() {
        return ImmutableMap.of(QuickPromotionDefinition.TemplateType.MESSENGER_NEUE_NUX_INTERSTITIAL, NeueStyleQuickPromotionInterstitialFragment.class);
    }

    public static MessengerQPFragmentClassSetProvider getInstance(@Nullable InjectorLike injectorLike) {
        // Fast path without the lock once the instance exists.
        if (instance == null) {
            synchronized (MessengerQPFragmentClassSetProvider.class) {
                // Rechecks under the lock so two racing threads create only one instance; a null
                // injector leaves the instance null, and null is returned.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The current scope is saved first so the outer finally can restore it
                    // whatever happens inside.
                    byte previousScope = scopeSet.getScope();
                    try {
                        InjectorThreadStack injectorThreadStack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            // Scopes are left in reverse order of entry, and each exit runs even
                            // if creation throws.
                            SingletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }
}
