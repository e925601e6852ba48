/*
 * Wraps the should_show_oxygen_maps experiment parameter in a Config and provides one shared
 * experiment object. getInstance lazily creates that object under the class lock inside the
 * singleton scope, and getLazy hands out a provider bound to an injector. Code then calls
 * getConfig with the current parameters to read whether Oxygen maps should show.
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
public class OxygenMapsPlaceCreationExperiment implements QuickExperiment<OxygenMapsPlaceCreationExperiment$Config> {

    private static OxygenMapsPlaceCreationExperiment instance;

    /**
     * The injector argument is ignored because the constructor takes no dependencies.
     */
    private static OxygenMapsPlaceCreationExperiment createInstance(InjectorLike injector) {
        return new OxygenMapsPlaceCreationExperiment();
    }

    /**
     * Package-private, so code outside this package obtains the object through getInstance or
     * getLazy rather than calling new.
     */
    @Inject
    OxygenMapsPlaceCreationExperiment() {
    }

    /**
     * Each call builds a fresh Config and passes false as the default for should_show_oxygen_maps.
     */
    public OxygenMapsPlaceCreationExperiment$Config getConfig(QuickExperimentParameters parameters) {
        return new OxygenMapsPlaceCreationExperiment$Config(this, parameters.getBoolean("should_show_oxygen_maps", false));
    }

    /**
     * A null injector before first creation yields null. After the first successful creation, the
     * stored instance is returned regardless of the argument.
     */
    public static OxygenMapsPlaceCreationExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (OxygenMapsPlaceCreationExperiment.class) {
            if (instance == null && injector != null) {
                // Build the singleton inside the singleton scope, then restore the previous scope.
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // A throw here leaves instance null, and both scopes are still exited in
                        // reverse order of entry.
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

    public static Lazy<OxygenMapsPlaceCreationExperiment> getLazy(InjectorLike injector) {
        return new Provider_OxygenMapsPlaceCreationExperiment__com_facebook_places_abtest_OxygenMapsPlaceCreationExperiment__INJECTED_BY_TemplateInjector(injector, true);
    }

}
