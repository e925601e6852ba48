/*
 * Provides the shared experiment object for the stickers in composer experiment and wraps
 * QuickExperimentParameters into its Config. getInstance uses a volatile field with a second check
 * under the class lock, so the object is built at most once, inside the singleton scope. getLazy
 * offers a Lazy handle from the injector instead. The object stores nothing per instance, so
 * configs depend only on their parameters.
 */
package com.facebook.photos.creativeediting.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GeneratedStickersQuickExperiment implements QuickExperiment<GeneratedStickersQuickExperiment$Config> {
    /**
     * Volatile field read without the lock; safe publication relies on this modifier.
     */
    private static volatile GeneratedStickersQuickExperiment instance;

    private static GeneratedStickersQuickExperiment createInstance() {
        return new GeneratedStickersQuickExperiment();
    }

    public final String getExperimentName() {
        return "fbandroid_stickers_in_composer";
    }

    private static GeneratedStickersQuickExperiment$Config newConfig(QuickExperimentParameters parameters) {
        // Creates a new Config for each parameters set; results are not remembered between calls.
        return new GeneratedStickersQuickExperiment$Config(parameters, (byte) 0);
    }

    @Override
    public final Object getConfig(QuickExperimentParameters parameters) {
        return newConfig(parameters);
    }

    @Inject
    public GeneratedStickersQuickExperiment() {
    }

    // Lazily creates the singleton inside the singleton scope.
    public static GeneratedStickersQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (GeneratedStickersQuickExperiment.class) {
                // A null injector leaves the field null, and nothing is created until a later call
                // passes one.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // Saved so the caller's scope is back in place whether creation succeeds or
                    // throws.
                    byte previous = scopeSet.getScope();
                    try {
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            // Leaves the singleton scope even if createInstance throws, so the
                            // thread is not left inside it.
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(previous);
                    }
                }
            }
        }
        // May return null when called first with a null injector.
        return instance;
    }

    public static Lazy<GeneratedStickersQuickExperiment> getLazy(InjectorLike injectorLike) {
        return new Provider_GeneratedStickersQuickExperiment__com_facebook_photos_creativeediting_abtest_GeneratedStickersQuickExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
