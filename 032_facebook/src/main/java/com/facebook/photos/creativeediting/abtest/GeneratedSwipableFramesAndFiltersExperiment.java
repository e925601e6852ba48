/*
 * Gives one shared experiment object for the swipable frames and filters experiment and turns
 * QuickExperimentParameters into its Config, whose getters read a filters flag and an initial
 * filter name. getInstance creates the object once under the class lock, inside the singleton
 * scope, and restores the caller's scope afterwards. getLazy returns a Lazy handle built from the
 * injector. The object itself holds no per-instance state.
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
public class GeneratedSwipableFramesAndFiltersExperiment implements QuickExperiment<GeneratedSwipableFramesAndFiltersExperiment$Config> {
    /**
     * Set once by getInstance and then shared; volatile lets the unlocked read see the finished
     * object.
     */
    private static volatile GeneratedSwipableFramesAndFiltersExperiment instance;

    private static GeneratedSwipableFramesAndFiltersExperiment createInstance() {
        return new GeneratedSwipableFramesAndFiltersExperiment();
    }

    public final String getExperimentName() {
        return "fb4a_swipable_frames_and_filters";
    }

    private static GeneratedSwipableFramesAndFiltersExperiment$Config newConfig(QuickExperimentParameters parameters) {
        // Each call returns a new Config that reads filters_enabled and initial_filter_name from
        // these parameters on demand.
        return new GeneratedSwipableFramesAndFiltersExperiment$Config(parameters, (byte) 0);
    }

    @Override
    public final Object getConfig(QuickExperimentParameters parameters) {
        return newConfig(parameters);
    }

    @Inject
    public GeneratedSwipableFramesAndFiltersExperiment() {
    }

    // Lazily creates the singleton inside the singleton scope.
    public static GeneratedSwipableFramesAndFiltersExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (GeneratedSwipableFramesAndFiltersExperiment.class) {
                // Second check under the lock stops two waiting threads from both creating an
                // instance.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previous = scopeSet.getScope();
                    try {
                        // Enter the singleton scope before construction; the matching exit sits in
                        // the inner finally.
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        // Restores the scope saved before entry, so the caller continues in its
                        // original scope.
                        scopeSet.exitScope(previous);
                    }
                }
            }
        }
        // Null only when no instance exists and the injector was null.
        return instance;
    }

    public static Lazy<GeneratedSwipableFramesAndFiltersExperiment> getLazy(InjectorLike injectorLike) {
        // Wraps the injector in a provider class that serves as the Lazy handle for this
        // experiment.
        return new Provider_GeneratedSwipableFramesAndFiltersExperiment__com_facebook_photos_creativeediting_abtest_GeneratedSwipableFramesAndFiltersExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
