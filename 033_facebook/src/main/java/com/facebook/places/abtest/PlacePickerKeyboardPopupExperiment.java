/*
 * Turns the enabled experiment parameter into a Config and supplies one shared experiment object.
 * getInstance builds that object at most once while holding the class lock, entering the singleton
 * scope first and leaving it afterward. getLazy instead returns a provider bound to an injector.
 * Callers read the flag through getConfig and then Config.getEnabled.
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
public class PlacePickerKeyboardPopupExperiment implements QuickExperiment<PlacePickerKeyboardPopupExperiment$Config> {

    private static PlacePickerKeyboardPopupExperiment instance;

    /**
     * Does not use the injector, since the constructor has no parameters.
     */
    private static PlacePickerKeyboardPopupExperiment createInstance(InjectorLike injector) {
        return new PlacePickerKeyboardPopupExperiment();
    }

    /**
     * Package-private, so code outside this package reaches the object only through getInstance or
     * getLazy.
     */
    @Inject
    PlacePickerKeyboardPopupExperiment() {
    }

    /**
     * Creates a new Config on each call, passing false as the default for enabled.
     */
    public PlacePickerKeyboardPopupExperiment$Config getConfig(QuickExperimentParameters parameters) {
        return new PlacePickerKeyboardPopupExperiment$Config(parameters.getBoolean("enabled", false));
    }

    /**
     * Returns null if nothing is cached and injector is null. Once creation succeeds, the same
     * instance comes back whatever injector is passed.
     */
    public static PlacePickerKeyboardPopupExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (PlacePickerKeyboardPopupExperiment.class) {
            if (instance == null && injector != null) {
                // Build the singleton inside the singleton scope, then restore the previous scope.
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // A throw here leaves instance null while both finally blocks still unwind
                        // the scopes, allowing a retry on the next call.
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

    public static Lazy<PlacePickerKeyboardPopupExperiment> getLazy(InjectorLike injector) {
        return new Provider_PlacePickerKeyboardPopupExperiment__com_facebook_places_abtest_PlacePickerKeyboardPopupExperiment__INJECTED_BY_TemplateInjector(injector, true);
    }

}
