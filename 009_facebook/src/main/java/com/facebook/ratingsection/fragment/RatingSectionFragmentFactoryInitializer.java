/*
 * Registers the rating-section fragment with the fragment factory system. getFragmentFactories
 * hands out a list holding one factory, which builds a RatingSectionFragment from an intent and
 * reports the rating-section fragment type. The initializer itself is a lazily made singleton with
 * no state, and each getFragmentFactories call builds a new immutable list holding a new factory.
 */
package com.facebook.ratingsection.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RatingSectionFragmentFactoryInitializer implements IFragmentFactoryInitializer {
    /**
     * Volatile so the unlocked first check in getInstance never sees a half-built initializer.
     */
    private static volatile RatingSectionFragmentFactoryInitializer instance;

    /**
     * Pairs the rating-section fragment type with the fragment's construction; it holds no state,
     * so a new one per call behaves the same as any other.
     */
    static class RatingSectionFragmentFactory implements IFragmentFactory {

        private RatingSectionFragmentFactory() {
        }

        @Override
        public final Fragment createFragment(Intent intent) {
            // The intent is passed to newInstance unchanged; this factory reads nothing from it.
            return RatingSectionFragment.newInstance(intent);
        }

        public final int getFragmentType() {
            // Read from the shared constants, so it matches the value other code uses for this
            // fragment type.
            return FragmentConstants.ratingSectionFragmentType;
        }
    }

    private static RatingSectionFragmentFactoryInitializer createInstance() {
        return new RatingSectionFragmentFactoryInitializer();
    }

    /**
     * Returns a raw ImmutableCollection; the list inside always has exactly one element.
     */
    public final ImmutableCollection getFragmentFactories() {
        return createFactories();
    }

    @Inject
    public RatingSectionFragmentFactoryInitializer() {
    }

    private static ImmutableList<? extends IFragmentFactory> createFactories() {
        return ImmutableList.of(new RatingSectionFragmentFactory());
    }

    // Lazily creates the singleton inside the singleton scope.
    public static RatingSectionFragmentFactoryInitializer getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (RatingSectionFragmentFactoryInitializer.class) {
                // A null injector on the first call leaves instance null; the second check under
                // the lock keeps two racing threads from both creating one.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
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
