/*
 * Supplies one shared QuickExperiment object for the auto-enhance filter name experiment and turns
 * a QuickExperimentParameters set into that experiment's Config. getInstance builds the object at
 * most once under a class lock, inside the singleton scope, and getLazy wraps the injector in a
 * Lazy handle instead. The object holds no per-instance state, so each Config depends only on the
 * parameters passed to getConfig.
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
public class GeneratedAutoEnhanceFilterNameQuickExperiment implements QuickExperiment<GeneratedAutoEnhanceFilterNameQuickExperiment$Config> {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * object once the field is non-null.
     */
    private static volatile GeneratedAutoEnhanceFilterNameQuickExperiment instance;

    private static GeneratedAutoEnhanceFilterNameQuickExperiment createInstance() {
        return new GeneratedAutoEnhanceFilterNameQuickExperiment();
    }

    public final String getExperimentName() {
        return "fb4a_ae_filter_name";
    }

    private static GeneratedAutoEnhanceFilterNameQuickExperiment$Config newConfig(QuickExperimentParameters parameters) {
        // Builds a fresh Config around the given parameters on every call and caches nothing, so
        // two calls give two objects over the same parameters.
        return new GeneratedAutoEnhanceFilterNameQuickExperiment$Config(parameters, (byte) 0);
    }

    @Override
    public final Object getConfig(QuickExperimentParameters parameters) {
        // Declared to return Object, so callers need to cast the result to the Config type.
        return newConfig(parameters);
    }

    @Inject
    public GeneratedAutoEnhanceFilterNameQuickExperiment() {
    }

    // Lazily creates the singleton inside the singleton scope.
    public static GeneratedAutoEnhanceFilterNameQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (GeneratedAutoEnhanceFilterNameQuickExperiment.class) {
                // Checked again under the class lock so a thread that waited here does not build a
                // second instance; with a null injector nothing is built.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previous = scopeSet.getScope();
                    try {
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(previous);
                    }
                }
            }
        }
        return instance;
    }

    public static Lazy<GeneratedAutoEnhanceFilterNameQuickExperiment> getLazy(InjectorLike injectorLike) {
        return new Provider_GeneratedAutoEnhanceFilterNameQuickExperiment__com_facebook_photos_creativeediting_abtest_GeneratedAutoEnhanceFilterNameQuickExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
