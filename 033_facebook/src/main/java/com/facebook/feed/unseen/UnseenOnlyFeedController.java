/*
 * Gates and paces unseen-only feed refreshes using a quick-experiment config. The config is read
 * once in the constructor and again on every reloadConfig, which also logs exposure; the limit
 * getters and shouldRefresh read whichever config was loaded last. Callers bracket each refresh
 * with onRefreshStarted and onRefreshFinished, and shouldRefresh combines that state with the
 * clock to throttle refreshes. getInstance creates one shared instance lazily.
 */
package com.facebook.feed.unseen;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UnseenOnlyFeedController {
    private static UnseenOnlyFeedController instance;
    private final QuickExperimentController quickExperimentController;
    private final UnseenOnlyFeedQuickExperiment quickExperiment;
    private final Clock clock;
    /**
     * Not final, because reloadConfig replaces the whole config object.
     */
    private UnseenOnlyFeedQuickExperiment$Config config;
    private boolean refreshInProgress;
    /**
     * Starting at 0 means the first shouldRefresh compares the raw clock reading against
     * minInterval.
     */
    private long lastRefreshTime;

    private static UnseenOnlyFeedController createInstance(InjectorLike injectorLike) {
        return new UnseenOnlyFeedController(injectorLike.getInstance(QuickExperimentController.class), UnseenOnlyFeedQuickExperiment.getInstance(injectorLike), SystemClockMethodAutoProvider.getInstance(injectorLike));
    }

    @Inject
    public UnseenOnlyFeedController(QuickExperimentController quickExperimentController, UnseenOnlyFeedQuickExperiment unseenOnlyFeedQuickExperiment, Clock clock) {
        this.quickExperimentController = quickExperimentController;
        this.quickExperiment = unseenOnlyFeedQuickExperiment;
        // Only reloadConfig logs exposure; reading the config here does not.
        this.config = this.quickExperimentController.getConfig(this.quickExperiment);
        this.clock = clock;
        this.refreshInProgress = false;
        this.lastRefreshTime = 0;
    }

    public boolean isEnabled() {
        return this.config.enabled;
    }

    public boolean shouldRefresh() {
        // Returns true only when the feature is enabled, no refresh is in flight, and strictly
        // more than minInterval clock units have passed since the last start. For example, with
        // minInterval 60000 and a start at 100000, a now of 160000 gives false and 160001 gives
        // true.
        return isEnabled() && !this.refreshInProgress && this.clock.now() - this.lastRefreshTime > ((long) getMinInterval());
    }

    private int getMinInterval() {
        return this.config.minInterval;
    }

    public int getPrimaryLimit() {
        return this.config.primaryLimit;
    }

    public int getSecondaryLimit() {
        return this.config.secondaryLimit;
    }

    public void onRefreshStarted() {
        // The time is recorded at the start of a refresh, so the interval counts from when the
        // previous refresh began, not from when it ended.
        this.lastRefreshTime = this.clock.now();
        this.refreshInProgress = true;
    }

    public void onRefreshFinished() {
        // Until this is called, shouldRefresh stays false no matter how much time passes.
        this.refreshInProgress = false;
    }

    public void reloadConfig() {
        this.config = this.quickExperimentController.getConfig(this.quickExperiment);
        this.quickExperimentController.logExposure(this.quickExperiment);
    }

    public int getTertiaryLimit() {
        return this.config.tertiaryLimit;
    }

    /**
     * Holds the class lock while building, and creates the instance from the application injector
     * inside singleton scope. The finally blocks restore both scopes even if creation throws.
     * Returns null while no instance exists and injectorLike is null, and ignores the injector
     * once an instance exists.
     */
    public static UnseenOnlyFeedController getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (UnseenOnlyFeedController.class) {
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getApplicationInjector());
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
}
