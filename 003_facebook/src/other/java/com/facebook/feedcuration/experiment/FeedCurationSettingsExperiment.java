/*
 * Quick experiment that turns experiment parameters into a FeedCurationSettingsExperiment$Config
 * holding two boolean flags, each read by name with false as the default. getConfig only delegates
 * to the static createConfig, and getInstance supplies a lazily created singleton built inside the
 * injector's singleton scope under double-checked locking.
 */
package com.facebook.feedcuration.experiment;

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
public class FeedCurationSettingsExperiment implements QuickExperiment<FeedCurationSettingsExperiment$Config> {
    /**
     * Volatile so the unlocked null check in getInstance never sees a partly constructed object.
     */
    private static volatile FeedCurationSettingsExperiment instance;

    private static FeedCurationSettingsExperiment createInstance() {
        return new FeedCurationSettingsExperiment();
    }

    /**
     * Declared to return Object; each call builds a new config from the given parameters, with no
     * caching.
     */
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    @Inject
    public FeedCurationSettingsExperiment() {}

    public static FeedCurationSettingsExperiment getInstance(@Nullable InjectorLike ___injector__) {
        if (instance == null) {
            synchronized (FeedCurationSettingsExperiment.class) {
                // With no instance yet and a null injector this returns null; the second check
                // under the lock stops racing threads from creating two instances.
                if (instance == null && ___injector__ != null) {
                    // Create the instance inside the singleton scope and restore the scope state afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte enterState = scopeSet.getScope();
                    try {
                        InjectorThreadStack injectorThreadStack =
                                ((SingletonScope) ___injector__.getInstance(SingletonScope.class)).enterScope();
                        try {
                            ___injector__.getScopeAwareInjector();
                            instance = createInstance();
                        } finally {
                            // Singleton scope is exited first, then the outer finally restores the
                            // scope state saved before entry.
                            SingletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(enterState);
                    }
                }
            }
        }

        return instance;
    }

    private static FeedCurationSettingsExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        // A missing key reads as false: parameters holding only fb4a_settings set to true give a
        // config of (true, false).
        return new FeedCurationSettingsExperiment$Config(quickExperimentParameters.getBoolean("fb4a_settings", false), quickExperimentParameters.getBoolean("fb4a_settings_nux", false));
    }
}
