/*
 * Turns the enabled experiment parameter into a Config and provides one shared experiment object.
 * getInstance builds the object at most once under the class lock, wrapping construction in the
 * singleton scope and restoring the previous scope afterward. getLazy returns a provider bound to
 * an injector. Callers obtain the flag by calling getConfig and then getEnabled on the result.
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
public class PlacePickerStatusButtonExperiment implements QuickExperiment<PlacePickerStatusButtonExperiment$Config> {

    private static PlacePickerStatusButtonExperiment instance;

    /**
     * The injector goes unused because the constructor has no dependencies.
     */
    private static PlacePickerStatusButtonExperiment createInstance(InjectorLike injector) {
        return new PlacePickerStatusButtonExperiment();
    }

    /**
     * Package-private, so code outside the package uses getInstance or getLazy.
     */
    @Inject
    PlacePickerStatusButtonExperiment() {
    }

    /**
     * Creates a new Config per call, passing false as the default for enabled.
     */
    public PlacePickerStatusButtonExperiment$Config getConfig(QuickExperimentParameters parameters) {
        return new PlacePickerStatusButtonExperiment$Config(parameters.getBoolean("enabled", false));
    }

    /**
     * Returns null if no instance is cached and injector is null. After the first successful
     * creation, that instance is returned on every call.
     */
    public static PlacePickerStatusButtonExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (PlacePickerStatusButtonExperiment.class) {
            if (instance == null && injector != null) {
                // Build the singleton inside the singleton scope, then restore the previous scope.
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // If construction throws, instance stays null, both scopes are still
                        // exited in reverse order, and the next call retries.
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

    public static Lazy<PlacePickerStatusButtonExperiment> getLazy(InjectorLike injector) {
        return new Provider_PlacePickerStatusButtonExperiment__com_facebook_places_abtest_PlacePickerStatusButtonExperiment__INJECTED_BY_TemplateInjector(injector, true);
    }

}
