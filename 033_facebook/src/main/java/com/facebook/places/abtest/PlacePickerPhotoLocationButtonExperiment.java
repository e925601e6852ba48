/*
 * Reads the enabled experiment parameter into a Config and supplies a single shared experiment
 * object. getInstance creates that object once, synchronizing on the class and building it inside
 * the singleton scope before restoring the prior scope. getLazy returns a provider bound to the
 * given injector for deferred lookup. Callers then pass parameters to getConfig and read the
 * result with getEnabled.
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
public class PlacePickerPhotoLocationButtonExperiment implements QuickExperiment<PlacePickerPhotoLocationButtonExperiment$Config> {

    private static PlacePickerPhotoLocationButtonExperiment instance;

    /**
     * Ignores the injector, since the constructor takes no arguments.
     */
    private static PlacePickerPhotoLocationButtonExperiment createInstance(InjectorLike injector) {
        return new PlacePickerPhotoLocationButtonExperiment();
    }

    /**
     * Package-private, so outside this package the object is reached through getInstance or
     * getLazy.
     */
    @Inject
    PlacePickerPhotoLocationButtonExperiment() {
    }

    /**
     * Each call allocates a new Config, passing false as the default for enabled.
     */
    public PlacePickerPhotoLocationButtonExperiment$Config getConfig(QuickExperimentParameters parameters) {
        return new PlacePickerPhotoLocationButtonExperiment$Config(parameters.getBoolean("enabled", false));
    }

    /**
     * Returns null when nothing is cached and injector is null. Once creation succeeds, the cached
     * object is returned on every later call regardless of the injector passed.
     */
    public static PlacePickerPhotoLocationButtonExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (PlacePickerPhotoLocationButtonExperiment.class) {
            if (instance == null && injector != null) {
                // Build the singleton inside the singleton scope, then restore the previous scope.
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // On a throw, instance remains null, both finally blocks still exit the
                        // scopes, and a later call retries creation.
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

    public static Lazy<PlacePickerPhotoLocationButtonExperiment> getLazy(InjectorLike injector) {
        return new Provider_PlacePickerPhotoLocationButtonExperiment__com_facebook_places_abtest_PlacePickerPhotoLocationButtonExperiment__INJECTED_BY_TemplateInjector(injector, true);
    }

}
