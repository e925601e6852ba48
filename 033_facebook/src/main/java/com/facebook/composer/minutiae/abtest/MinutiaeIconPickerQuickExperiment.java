/*
 * Builds the icon picker experiment's config from quick-experiment parameters; the config holds
 * one boolean read from "new_version_enabled", which is false when the parameter is absent.
 * getConfig hands the work to parseConfig, so both return the same object type. getInstance builds
 * one shared instance lazily under the class lock and caches it in a static field, and later calls
 * return that cached instance.
 */
package com.facebook.composer.minutiae.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MinutiaeIconPickerQuickExperiment implements QuickExperiment<MinutiaeIconPickerQuickExperiment$Config> {
    /**
     * Set once by getInstance and never cleared afterwards; it stays null until some call passes a
     * non-null injector.
     */
    private static MinutiaeIconPickerQuickExperiment instance;

    /**
     * The injector argument is not read, because the constructor takes no dependencies.
     */
    private static MinutiaeIconPickerQuickExperiment createInstance(InjectorLike injectorLike) {
        return new MinutiaeIconPickerQuickExperiment();
    }

    public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return parseConfig(quickExperimentParameters);
    }

    @Inject
    public MinutiaeIconPickerQuickExperiment() {
    }

    public static MinutiaeIconPickerQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (MinutiaeIconPickerQuickExperiment.class) {
            // Before the first creation, a null injector makes the method return null. Once the
            // instance exists, it is returned whatever injector is passed.
            if (instance == null && injectorLike != null) {
                // The instance is created inside the singleton scope; both scopes are restored afterwards.
                ScopeSet scopeSet = ScopeSet.get();
                byte state = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    // Sits in a finally block, so the thread's scope goes back to the saved byte
                    // even if createInstance throws.
                    scopeSet.exitScope(state);
                }
            }
        }
        return instance;
    }

    public MinutiaeIconPickerQuickExperiment$Config parseConfig(QuickExperimentParameters quickExperimentParameters) {
        // Boolean.valueOf boxes the flag for the config constructor. Parameters without the key
        // give a config holding false.
        return new MinutiaeIconPickerQuickExperiment$Config(Boolean.valueOf(quickExperimentParameters.getBoolean("new_version_enabled", false)));
    }
}
