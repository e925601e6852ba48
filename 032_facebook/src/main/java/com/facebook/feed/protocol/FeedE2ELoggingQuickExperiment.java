/*
 * Defines the "feed_reliability_logging" quick experiment as one shared object: the framework gets
 * its name from getExperimentName and its settings from getConfig. getConfig hands the parameters
 * to createConfig, which reads three keys into a FeedE2ELoggingQuickExperiment$Config. The object
 * is built lazily by getInstance under the injector's singleton scope.
 */
package com.facebook.feed.protocol;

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
public class FeedE2ELoggingQuickExperiment implements QuickExperiment<FeedE2ELoggingQuickExperiment$Config> {
    /**
     * Declared volatile, so a thread that sees a non-null value in getInstance's unlocked check
     * also sees the fully built object.
     */
    private static volatile FeedE2ELoggingQuickExperiment instance = null;

    private static FeedE2ELoggingQuickExperiment createInstance() {
        return new FeedE2ELoggingQuickExperiment();
    }

    public final String getExperimentName() {
        return "feed_reliability_logging";
    }

    @Override
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    // Lazily builds the singleton inside the singleton scope.
    public static FeedE2ELoggingQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {
        // The check outside the lock is a fast path, and the check inside the lock keeps two
        // racing threads from both building an instance. If the injector is null, nothing is built
        // and the current value is returned, which may still be null.
        if (instance == null) {
            synchronized (FeedE2ELoggingQuickExperiment.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousState = scopeSet.getScope();
                    try {
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            // The finally blocks leave the scopes in the reverse of the order they
                            // were entered. If construction throws, instance stays null and the
                            // next call tries again.
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(previousState);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public FeedE2ELoggingQuickExperiment() {
    }

    private static FeedE2ELoggingQuickExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        // Logging and stack traces stay off unless the parameters enable them. num_stack_frames
        // falls back to Integer.MAX_VALUE, so when it is unset the frame count has no limit below
        // the largest int.
        return new FeedE2ELoggingQuickExperiment$Config(quickExperimentParameters.getBoolean("should_log", false), quickExperimentParameters.getBoolean("include_stack_trace", false), quickExperimentParameters.getInt("num_stack_frames", Integer.MAX_VALUE));
    }
}
