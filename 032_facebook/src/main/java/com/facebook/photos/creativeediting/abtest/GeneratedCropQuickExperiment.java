/*
 * Holds the single experiment object for the creative editing with crop experiment and maps
 * QuickExperimentParameters to its Config. getInstance creates the object once, under the class
 * lock and inside the singleton scope, then serves the stored field to every later caller. getLazy
 * instead returns a Lazy handle tied to the injector. Since the object keeps no per-instance data,
 * each Config reflects only the parameters passed in.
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
public class GeneratedCropQuickExperiment implements QuickExperiment<GeneratedCropQuickExperiment$Config> {
    /**
     * Written only inside the synchronized block; volatile makes that write visible to the
     * unlocked read in getInstance.
     */
    private static volatile GeneratedCropQuickExperiment instance;

    private static GeneratedCropQuickExperiment createInstance() {
        return new GeneratedCropQuickExperiment();
    }

    public final String getExperimentName() {
        return "fb4a_creative_editing_with_crop";
    }

    private static GeneratedCropQuickExperiment$Config newConfig(QuickExperimentParameters parameters) {
        // A new Config per call; the byte 0 argument selects the Config constructor that takes a
        // trailing byte.
        return new GeneratedCropQuickExperiment$Config(parameters, (byte) 0);
    }

    @Override
    public final Object getConfig(QuickExperimentParameters parameters) {
        return newConfig(parameters);
    }

    @Inject
    public GeneratedCropQuickExperiment() {
    }

    // Lazily creates the singleton inside the singleton scope.
    public static GeneratedCropQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (GeneratedCropQuickExperiment.class) {
                // Both conditions must hold: a second thread that blocked on the lock finds the
                // field set and skips creation.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previous = scopeSet.getScope();
                    try {
                        // The singleton scope is entered before createInstance so the object is
                        // created in that scope.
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
        // Null is possible here when the injector was null on a first call.
        return instance;
    }

    /**
     * Hands the injector to a provider class as the Lazy handle for this experiment.
     */
    public static Lazy<GeneratedCropQuickExperiment> getLazy(InjectorLike injectorLike) {
        return new Provider_GeneratedCropQuickExperiment__com_facebook_photos_creativeediting_abtest_GeneratedCropQuickExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
