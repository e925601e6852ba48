/*
 * Keeps one shared experiment object for the floating creative editing buttons experiment and
 * converts QuickExperimentParameters into its Config. A static volatile field holds the object;
 * getInstance creates it once under the class lock while the singleton scope is active, restoring
 * the caller's scope afterwards. getLazy returns a Lazy handle built from the injector. getConfig
 * builds each Config solely from the parameters it is given.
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
public class GeneratedFloatingButtonsQuickExperiment implements QuickExperiment<GeneratedFloatingButtonsQuickExperiment$Config> {
    /**
     * Null until the first getInstance call with a non-null injector completes creation.
     */
    private static volatile GeneratedFloatingButtonsQuickExperiment instance;

    private static GeneratedFloatingButtonsQuickExperiment createInstance() {
        return new GeneratedFloatingButtonsQuickExperiment();
    }

    public final String getExperimentName() {
        return "fb4a_floating_ce_buttons";
    }

    private static GeneratedFloatingButtonsQuickExperiment$Config newConfig(QuickExperimentParameters parameters) {
        // Every call yields a separate Config object wrapping the same parameters reference it was
        // passed.
        return new GeneratedFloatingButtonsQuickExperiment$Config(parameters, (byte) 0);
    }

    @Override
    public final Object getConfig(QuickExperimentParameters parameters) {
        // Result is typed Object; cast it to the Config type before use.
        return newConfig(parameters);
    }

    @Inject
    public GeneratedFloatingButtonsQuickExperiment() {
    }

    // Lazily creates the singleton inside the singleton scope.
    public static GeneratedFloatingButtonsQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {
        // Unlocked first check keeps later calls from contending for the class lock.
        if (instance == null) {
            synchronized (GeneratedFloatingButtonsQuickExperiment.class) {
                if (instance == null && injectorLike != null) {
                    // The scope set and its current scope are captured before any change so they
                    // can be put back afterwards.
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
                        // Outer finally: restores the scope saved earlier, after the singleton
                        // scope has already been exited.
                        scopeSet.exitScope(previous);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Returns a Lazy handle from a provider class built with the given injector.
     */
    public static Lazy<GeneratedFloatingButtonsQuickExperiment> getLazy(InjectorLike injectorLike) {
        return new Provider_GeneratedFloatingButtonsQuickExperiment__com_facebook_photos_creativeediting_abtest_GeneratedFloatingButtonsQuickExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
