/*
 * Supplies the divebar fragment through one shared instance. getInstance builds it once, under a
 * class lock, while both the scope set and the injector's singleton scope are entered, and later
 * calls return that same object. createFragment returns a new DivebarFragment on each call.
 */
package com.facebook.orca.contacts.divebar;

import android.support.v4.app.Fragment;

import com.facebook.divebar.DivebarFragmentInitializer;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FavoritesDivebarInitializer implements DivebarFragmentInitializer {
    /**
     * Stays null until getInstance gets a non-null injector, so a call with null before that
     * returns null.
     */
    private static FavoritesDivebarInitializer instance;
    @Inject
    public FavoritesDivebarInitializer() {
    }

    @Override
    public Fragment createFragment() {
        return new DivebarFragment();
    }

    /**
     * Lazily creates the singleton inside the singleton scope.
     */
    public static FavoritesDivebarInitializer getInstance(@Nullable InjectorLike injector) {
        synchronized (FavoritesDivebarInitializer.class) {
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // The finally blocks exit the scopes in reverse order of entry, so a throwing
                // create still restores the previous scope.
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
                    try {
                        instance = create(injector.getScopeAwareInjector());
                    } finally {
                        singletonScope.exitScope(injectorThreadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }

    private static FavoritesDivebarInitializer create(InjectorLike injector) {
        return new FavoritesDivebarInitializer();
    }
}
