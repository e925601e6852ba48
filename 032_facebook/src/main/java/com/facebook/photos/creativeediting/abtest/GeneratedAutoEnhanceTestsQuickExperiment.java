/*
 * Exposes a single shared experiment object for the auto-enhance tests experiment and turns
 * supplied QuickExperimentParameters into its Config. The instance sits in a static volatile field
 * that getInstance fills once, with the class lock held and the singleton scope entered around
 * construction. getLazy gives callers a Lazy handle built from the injector. Config values come
 * only from the parameters handed to getConfig, because the object itself stores nothing per
 * instance.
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
public class GeneratedAutoEnhanceTestsQuickExperiment implements QuickExperiment<GeneratedAutoEnhanceTestsQuickExperiment$Config> {
    /**
     * Shared by all callers; stays null until getInstance runs with a non-null injector.
     */
    private static volatile GeneratedAutoEnhanceTestsQuickExperiment instance;

    private static GeneratedAutoEnhanceTestsQuickExperiment createInstance() {
        return new GeneratedAutoEnhanceTestsQuickExperiment();
    }

    public final String getExperimentName() {
        return "fb4a_AE_tests";
    }

    private static GeneratedAutoEnhanceTestsQuickExperiment$Config newConfig(QuickExperimentParameters parameters) {
        return new GeneratedAutoEnhanceTestsQuickExperiment$Config(parameters, (byte) 0);
    }

    @Override
    public final Object getConfig(QuickExperimentParameters parameters) {
        return newConfig(parameters);
    }

    @Inject
    public GeneratedAutoEnhanceTestsQuickExperiment() {
    }

    // Lazily creates the singleton inside the singleton scope.
    public static GeneratedAutoEnhanceTestsQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {
        // Fast path: once the field is set, callers return it without taking the lock.
        if (instance == null) {
            synchronized (GeneratedAutoEnhanceTestsQuickExperiment.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The thread's current scope is saved first so the outer finally can restore
                    // it even if entering the singleton scope or construction throws.
                    byte previous = scopeSet.getScope();
                    try {
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            // Runs in a finally so the singleton scope is always left, in reverse
                            // order of entry, before the saved scope is restored.
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(previous);
                    }
                }
            }
        }
        // Returns null if no instance exists yet and the injector was null.
        return instance;
    }

    public static Lazy<GeneratedAutoEnhanceTestsQuickExperiment> getLazy(InjectorLike injectorLike) {
        return new Provider_GeneratedAutoEnhanceTestsQuickExperiment__com_facebook_photos_creativeediting_abtest_GeneratedAutoEnhanceTestsQuickExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
