/*
 * Logs non-sponsored viewport impressions and waterfall stages for feed units, which may arrive
 * directly or wrapped in a FeedEdge. On entry it marks the unit as in the viewport, stores the
 * entry time through ViewportLoggingHelper and logs a non-sponsored impression. On exit it reads
 * that stored time back, computes how long the unit was on screen and, past the checks in
 * maybeLogImpression, logs a viewport impression, once per unit unless duplicate logging is
 * enabled. Per-frame visibility updates are ignored and no item is ever reported loggable.
 */
package com.facebook.feed.logging;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder$ViewportWaterfallStage;
import com.facebook.feed.analytics.vpvlogging.annotations.IsVpvDuplicateLoggingEnabled;
import com.facebook.feed.analytics.vpvlogging.annotations.IsVpvDurationLoggingEnabled;
import com.facebook.feed.module.Boolean_IsVpvDuplicateLoggingEnabledGatekeeperAutoProvider;
import com.facebook.feed.module.Boolean_IsVpvDurationLoggingEnabledGatekeeperAutoProvider;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedTrackable;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ViewportLoggingHandler implements FeedLoggingHandler {
    private static ViewportLoggingHandler instance;
    private final Clock clock;
    private final FeedUnitImpressionLoggerController impressionLoggerController;
    private final ViewportLoggingHelper viewportLoggingHelper;
    /**
     * Both gatekeeper providers are read on each use rather than cached.
     */
    private final Provider<Boolean> durationLoggingEnabledProvider;
    private final Provider<Boolean> duplicateLoggingEnabledProvider;

    private static ViewportLoggingHandler createInstance(InjectorLike injectorLike) {
        return new ViewportLoggingHandler((Clock) SystemClockMethodAutoProvider.getInstance(injectorLike), FeedUnitImpressionLoggerController.getInstance(injectorLike), ViewportLoggingHelper.getInstance(injectorLike), Boolean_IsVpvDurationLoggingEnabledGatekeeperAutoProvider.createProvider(injectorLike), Boolean_IsVpvDuplicateLoggingEnabledGatekeeperAutoProvider.createProvider(injectorLike));
    }

    // Creates the singleton inside the singleton scope on first use.
    public static ViewportLoggingHandler getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (ViewportLoggingHandler.class) {
            // With a null injector and no instance yet, null is returned instead of creating one.
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte savedScope = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    scopeSet.exitScope(savedScope);
                }
            }
        }
        return instance;
    }

    @Inject
    public ViewportLoggingHandler(Clock clock, FeedUnitImpressionLoggerController feedUnitImpressionLoggerController, ViewportLoggingHelper viewportLoggingHelper, @IsVpvDurationLoggingEnabled Provider<Boolean> durationLoggingEnabledProvider, @IsVpvDuplicateLoggingEnabled Provider<Boolean> duplicateLoggingEnabledProvider) {
        this.clock = clock;
        this.impressionLoggerController = feedUnitImpressionLoggerController;
        this.viewportLoggingHelper = viewportLoggingHelper;
        this.durationLoggingEnabledProvider = durationLoggingEnabledProvider;
        this.duplicateLoggingEnabledProvider = duplicateLoggingEnabledProvider;
    }

    @Override
    public boolean isLoggable(Object item) {
        return false;
    }

    @Override
    public void onImpression(Object item, int percentVisible) {
    }

    @Override
    public void onEnterViewport(Object item) {
        FeedUnit feedUnit = toFeedUnit(item);
        if (feedUnit != null) {
            logWaterfallStage(feedUnit, NewsFeedAnalyticsEventBuilder$ViewportWaterfallStage.AFTER_ENTER_VIEWPORT);
            this.viewportLoggingHelper.setViewed(feedUnit, true);
            // The current time is stored as the unit's duration value; onExitViewport later
            // subtracts it from the clock to get the time spent on screen.
            this.viewportLoggingHelper.addDuration(feedUnit, this.clock.now());
            this.impressionLoggerController.logNonSponsoredImpression(feedUnit);
        }
    }

    @Override
    public void onExitViewport(Object item, AnalyticsTag analyticsTag) {
        FeedUnit feedUnit = toFeedUnit(item);
        if (feedUnit != null) {
            // Cleared before the stored entry time is read.
            this.viewportLoggingHelper.setViewed(feedUnit, false);
            long duration = this.viewportLoggingHelper.getDuration(feedUnit);
            // A stored value of 0 means no entry time is available, such as for a non-story unit
            // while per-unit logging is off, and then nothing further is logged.
            if (duration > 0) {
                logWaterfallStage(feedUnit, NewsFeedAnalyticsEventBuilder$ViewportWaterfallStage.BEFORE_EXIT_VIEWPORT);
                // Despite its name this is the elapsed time: entering at 10,000 and exiting at
                // 10,080 gives 80 ms, which passes the 50 ms threshold.
                long now = this.clock.now() - duration;
                logDurationImpression(feedUnit, now, analyticsTag);
                maybeLogImpression(feedUnit, now);
            }
        }
    }

    private void logWaterfallStage(FeedUnit feedUnit, NewsFeedAnalyticsEventBuilder$ViewportWaterfallStage viewportWaterfallStage) {
        // Units that are not FeedTrackable log no waterfall stages; each stage is logged with the
        // unit's tracking codes.
        if (feedUnit instanceof FeedTrackable) {
            this.impressionLoggerController.logViewportWaterfallStage(FeedUnitImpression.trackingCodesOf(feedUnit), viewportWaterfallStage);
        }
    }

    private void logDurationImpression(FeedUnit feedUnit, long duration, AnalyticsTag analyticsTag) {
        if (this.durationLoggingEnabledProvider.get().booleanValue()) {
            // Logs the elapsed on-screen time with the analytics tag when the duration gate is on,
            // regardless of the 50 ms threshold.
            this.impressionLoggerController.logViewportDurationImpression(feedUnit, duration, analyticsTag);
        }
    }

    // Logs a viewport impression once the unit was visible for at least 50 ms, skipping duplicates unless allowed.
    private void maybeLogImpression(FeedUnit feedUnit, long duration) {
        // BEFORE_TIME_THRESHOLD is logged for every exit with a recorded time, BEFORE_DEDUP only
        // for those reaching 50 ms.
        logWaterfallStage(feedUnit, NewsFeedAnalyticsEventBuilder$ViewportWaterfallStage.BEFORE_TIME_THRESHOLD);
        if (duration >= 50) {
            logWaterfallStage(feedUnit, NewsFeedAnalyticsEventBuilder$ViewportWaterfallStage.BEFORE_DEDUP);
            // With duplicates disabled, a unit already marked logged is skipped; a 30 ms visit
            // never reaches this check.
            if (this.duplicateLoggingEnabledProvider.get().booleanValue() || !this.viewportLoggingHelper.hasBeenLogged(feedUnit)) {
                this.impressionLoggerController.logViewportImpression(feedUnit);
                // Recorded after the impression is logged, for later hasBeenLogged checks.
                this.viewportLoggingHelper.markLogged(feedUnit);
            }
        }
    }

    private FeedUnit toFeedUnit(Object item) {
        // An edge is unwrapped to its unit; anything that is neither an edge nor a unit yields
        // null and the event is ignored.
        if (item instanceof FeedEdge) {
            return ((FeedEdge) item).getFeedUnit();
        }
        if (item instanceof FeedUnit) {
            return (FeedUnit) item;
        }
        return null;
    }
}
