/*
 * Defines the staging quick experiment as a process-wide singleton. getInstance creates it once,
 * holding a class-level lock and running inside the singleton scope. getConfig turns the
 * experiment parameters into a FeedStagingExperiment$Config whose single flag is read from
 * "stage_stories". getName returns the experiment's name string.
 */
package com.facebook.api.feed.qe;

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
public class FeedStagingExperiment implements QuickExperiment<FeedStagingExperiment$Config> {
    private static volatile FeedStagingExperiment instance;

    private static FeedStagingExperiment createInstance() {
        return new FeedStagingExperiment();
    }

    /**
     * Returns the typed config as a plain Object by delegating to readConfig.
     */
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return readConfig(quickExperimentParameters);
    }

    /**
     * With a null injector nothing is created: the existing instance, or null if none exists yet,
     * is returned.
     */
    public static FeedStagingExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (FeedStagingExperiment.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeStack = ScopeSet.get();
                    byte originalScopes = scopeStack.enterSingletonScope();
                    try {
                        InjectorThreadStack threadStack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            // Scopes are exited in reverse order of entry, each in its own finally
                            // block, so a failure during creation still restores both.
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeStack.exitScope(originalScopes);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public FeedStagingExperiment() {
    }

    private static FeedStagingExperiment$Config readConfig(QuickExperimentParameters params) {
        // A parameter missing from the experiment parameters counts as false, so stories are not
        // staged.
        return new FeedStagingExperiment$Config(params.getBoolean("stage_stories", false));
    }

    public final String getName() {
        return "android_stage_nsp_3_26";
    }
}
