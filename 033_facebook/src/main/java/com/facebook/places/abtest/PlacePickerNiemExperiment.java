/*
 * Provides one shared experiment object and reads its enabled parameter into a Config. getInstance
 * lazily constructs the object under the class lock inside the singleton scope and caches it in a
 * static field. getLazy wraps an injector in a provider for deferred access. getConfig is then
 * called with parameters to produce the flag.
 */
package com.facebook.places.abtest;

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
public class PlacePickerNiemExperiment implements QuickExperiment<PlacePickerNiemExperiment$Config> {

    private static PlacePickerNiemExperiment instance;

    /**
     * The injector is unused because the constructor needs no dependencies.
     */
    private static PlacePickerNiemExperiment createInstance(InjectorLike injector) {
        return new PlacePickerNiemExperiment();
    }

    /**
     * Package-private, so code outside the package goes through getInstance or getLazy.
     */
    @Inject
    PlacePickerNiemExperiment() {
    }

    /**
     * Builds a fresh Config per call, with false as the default passed for enabled.
     */
    public PlacePickerNiemExperiment$Config getConfig(QuickExperimentParameters parameters) {
        return new PlacePickerNiemExperiment$Config(this, parameters.getBoolean("enabled", false));
    }

    /**
     * A null injector before first creation gives null. After creation, each call returns the
     * cached instance and ignores the injector.
     */
    public static PlacePickerNiemExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (PlacePickerNiemExperiment.class) {
            if (instance == null && injector != null) {
                // Build the singleton inside the singleton scope, then restore the previous scope.
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // If this throws, instance stays null and both scopes are restored, so the
                        // next call retries.
                        instance = createInstance(injector.getInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }

    public static Lazy<PlacePickerNiemExperiment> getLazy(InjectorLike injector) {
        return new Provider_PlacePickerNiemExperiment__com_facebook_places_abtest_PlacePickerNiemExperiment__INJECTED_BY_TemplateInjector(injector, true);
    }

}
