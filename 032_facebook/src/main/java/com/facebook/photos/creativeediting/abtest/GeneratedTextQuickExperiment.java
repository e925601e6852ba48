/*
 * Holds the shared experiment object for the text on photos in composer experiment and converts
 * QuickExperimentParameters into its Config. getInstance fills a static volatile field once, with
 * double-checked locking and the singleton scope entered around construction. getLazy returns a
 * Lazy handle tied to the injector. Each Config depends only on the parameters passed to
 * getConfig.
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
public class GeneratedTextQuickExperiment implements QuickExperiment<GeneratedTextQuickExperiment$Config> {
    /**
     * Volatile so the write made under the lock is seen by threads that skip the lock.
     */
    private static volatile GeneratedTextQuickExperiment instance;

    private static GeneratedTextQuickExperiment createInstance() {
        return new GeneratedTextQuickExperiment();
    }

    public final String getExperimentName() {
        return "fb4a_text_on_photos_in_composer";
    }

    private static GeneratedTextQuickExperiment$Config newConfig(QuickExperimentParameters parameters) {
        // No caching: repeated calls with one parameters set give distinct Config objects.
        return new GeneratedTextQuickExperiment$Config(parameters, (byte) 0);
    }

    @Override
    public final Object getConfig(QuickExperimentParameters parameters) {
        // Returned as Object; callers cast to the Config type.
        return newConfig(parameters);
    }

    @Inject
    public GeneratedTextQuickExperiment() {
    }

    // Lazily creates the singleton inside the singleton scope.
    public static GeneratedTextQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (GeneratedTextQuickExperiment.class) {
                // Re-checked inside the lock; a null injector skips creation entirely.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previous = scopeSet.getScope();
                    try {
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            // Always leaves the singleton scope, even when construction fails.
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(previous);
                    }
                }
            }
        }
        // Returns the stored instance, or null if it was never created.
        return instance;
    }

    public static Lazy<GeneratedTextQuickExperiment> getLazy(InjectorLike injectorLike) {
        return new Provider_GeneratedTextQuickExperiment__com_facebook_photos_creativeediting_abtest_GeneratedTextQuickExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
