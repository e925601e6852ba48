/*
 * Turns viewport and scroll events from a feed list into sponsored-impression logs and
 * seen-tracking updates. Enter and leave events stamp each valid Impression. Depending on cached
 * gatekeeper flags, they log first or repeat impressions at once or after a delay on a non-UI
 * Handler, and log viewable, non-viewable, duration and percent events through
 * FeedUnitImpressionLoggerController. Scroll events work out each unit's visible percent from its
 * view geometry, throttled per unit, and feed it to the same logging path. The flags are snapshots
 * taken by updateGatekeepers, and the pending delayed loggers are state shared between enter and
 * leave.
 */
package com.facebook.feed.logging;

import android.os.Handler;
import android.view.View;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.executors.ForNonUiThread;
import com.facebook.common.executors.Handler_ForNonUiThreadMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.viewport.qe.DelayedSponsoredImpressionQuickExperiment;
import com.facebook.feed.annotations.Boolean_IsFeedUnitSeenTrackingEnabledGatekeeperAutoProvider;
import com.facebook.feed.annotations.Boolean_IsSponsoredLoggingInsertionEnabledGatekeeperAutoProvider;
import com.facebook.feed.annotations.Boolean_IsSponsoredLoggingNonViewabilityEnabledGatekeeperAutoProvider;
import com.facebook.feed.annotations.Boolean_IsSponsoredLoggingViewabilityDurationEnabledGatekeeperAutoProvider;
import com.facebook.feed.annotations.Boolean_IsSponsoredLoggingViewabilityEnabledGatekeeperAutoProvider;
import com.facebook.feed.annotations.Boolean_IsSponsoredLoggingViewabilityPercentEnabledGatekeeperAutoProvider;
import com.facebook.feed.annotations.IsFeedUnitSeenTrackingEnabled;
import com.facebook.feed.annotations.IsSponsoredLoggingInsertionEnabled;
import com.facebook.feed.annotations.IsSponsoredLoggingNonViewabilityEnabled;
import com.facebook.feed.annotations.IsSponsoredLoggingViewabilityDurationEnabled;
import com.facebook.feed.annotations.IsSponsoredLoggingViewabilityEnabled;
import com.facebook.feed.annotations.IsSponsoredLoggingViewabilityPercentEnabled;
import com.facebook.feed.sponsored.SponsoredUtils;
import com.facebook.feed.ui.heighttracking.FeedUnitHeightTracker;
import com.facebook.feed.util.unit.FeedUnitHelper;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLHoldoutAdFeedUnit;
import com.facebook.graphql.model.Impression;
import com.facebook.graphql.model.ScrollableItemListFeedUnit;
import com.facebook.graphql.model.Sponsorable;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.widget.listview.ScrollingViewProxy;
import com.google.common.annotations.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ViewBasedLoggingHandler implements FeedLoggingHandler {
    /**
     * Shared instance, set under the class lock in getInstance; volatile so the unlocked first
     * null check sees a fully set reference.
     */
    private static volatile ViewBasedLoggingHandler sInstance;
    private final Clock clock;
    private final FeedUnitImpressionLoggerController impressionLoggerController;
    private final ViewportLoggingHelper viewportLoggingHelper;
    /**
     * Delayed impression runnables waiting on nonUiHandler, keyed by sponsorable cache id.
     * onEnterViewport adds at most one per id, and within this class only onLeaveViewport removes
     * an entry and cancels its runnable.
     */
    final Map<String, Runnable> pendingImpressionLoggers = new HashMap<>();
    private final QuickExperimentController quickExperimentController;
    private final DelayedSponsoredImpressionQuickExperiment delayedImpressionExperiment;
    @ForNonUiThread
    private final Handler nonUiHandler;
    private final Provider<Boolean> isInsertionLoggingEnabledProvider;
    private final Provider<Boolean> isViewabilityLoggingEnabledProvider;
    private final Provider<Boolean> isNonViewabilityLoggingEnabledProvider;
    private final Provider<Boolean> isViewabilityDurationLoggingEnabledProvider;
    private final Provider<Boolean> isFeedUnitSeenTrackingEnabledProvider;
    private final Provider<Boolean> isViewabilityPercentLoggingEnabledProvider;
    /**
     * Read once in the constructor; updateGatekeepers does not refresh it, so the delay setting
     * stays fixed for the life of this handler.
     */
    private final DelayedSponsoredImpressionQuickExperiment.Config delayedImpressionConfig;
    /**
     * Cached copies of the gatekeeper providers below; they change only when updateGatekeepers
     * runs, so every event sees the values from its last call.
     */
    private boolean insertionLoggingEnabled;
    private boolean viewabilityLoggingEnabled;
    private boolean viewabilityDurationLoggingEnabled;
    private boolean nonViewabilityLoggingEnabled;
    private boolean feedUnitSeenTrackingEnabled;
    private boolean viewabilityPercentLoggingEnabled;

    @Inject
    public ViewBasedLoggingHandler(Clock clock, FeedUnitImpressionLoggerController impressionLoggerController, ViewportLoggingHelper viewportLoggingHelper, @IsSponsoredLoggingInsertionEnabled Provider<Boolean> isInsertionLoggingEnabledProvider, @IsSponsoredLoggingViewabilityEnabled Provider<Boolean> isViewabilityLoggingEnabledProvider, @IsSponsoredLoggingNonViewabilityEnabled Provider<Boolean> isNonViewabilityLoggingEnabledProvider, @IsSponsoredLoggingViewabilityDurationEnabled Provider<Boolean> isViewabilityDurationLoggingEnabledProvider, @IsFeedUnitSeenTrackingEnabled Provider<Boolean> isFeedUnitSeenTrackingEnabledProvider, @IsSponsoredLoggingViewabilityPercentEnabled Provider<Boolean> isViewabilityPercentLoggingEnabledProvider, QuickExperimentController quickExperimentController, DelayedSponsoredImpressionQuickExperiment delayedImpressionExperiment, @ForNonUiThread Handler nonUiHandler) {
        this.clock = clock;
        this.impressionLoggerController = impressionLoggerController;
        this.viewportLoggingHelper = viewportLoggingHelper;
        this.isInsertionLoggingEnabledProvider = isInsertionLoggingEnabledProvider;
        this.isViewabilityLoggingEnabledProvider = isViewabilityLoggingEnabledProvider;
        this.isNonViewabilityLoggingEnabledProvider = isNonViewabilityLoggingEnabledProvider;
        this.isViewabilityDurationLoggingEnabledProvider = isViewabilityDurationLoggingEnabledProvider;
        this.isFeedUnitSeenTrackingEnabledProvider = isFeedUnitSeenTrackingEnabledProvider;
        this.isViewabilityPercentLoggingEnabledProvider = isViewabilityPercentLoggingEnabledProvider;
        this.quickExperimentController = quickExperimentController;
        this.delayedImpressionExperiment = delayedImpressionExperiment;
        // Must follow the experiment field assignment above, since the config is looked up with
        // that field.
        this.delayedImpressionConfig = (DelayedSponsoredImpressionQuickExperiment.Config) quickExperimentController.getConfig(this.delayedImpressionExperiment);
        this.nonUiHandler = nonUiHandler;
        // Fills the cached flags before any event can be handled; without it all flags would keep
        // their default false.
        updateGatekeepers();
    }

    /**
     * Double-checked lazy creation. With a null injector nothing is created and the current
     * instance, possibly null, is returned; otherwise the first caller builds it from the
     * application injector inside the singleton scope.
     */
    public static ViewBasedLoggingHandler getInstance(@Nullable InjectorLike injectorLike) {
        if (sInstance == null) {
            synchronized (ViewBasedLoggingHandler.class) {
                if (sInstance == null) {
                    if (injectorLike != null) {
                        ScopeSet scopeSet = ScopeSet.get();
                        byte savedScope = scopeSet.getScope();
                        try {
                            InjectorThreadStack stack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                            try {
                                sInstance = createInstance(injectorLike.getApplicationInjector());
                            } finally {
                                // The singleton scope is left before the saved ScopeSet scope is
                                // restored, the reverse of entry order; both finally blocks run
                                // even if construction throws, and sInstance then stays null.
                                SingletonScope.exitScope(stack);
                            }
                        } finally {
                            scopeSet.exitScope(savedScope);
                        }
                    }
                }
            }
        }
        return sInstance;
    }

    private static ViewBasedLoggingHandler createInstance(InjectorLike injectorLike) {
        // The six gatekeeper providers share the type Provider<Boolean>, so their order in this
        // argument list is what binds each one to its flag.
        return new ViewBasedLoggingHandler(SystemClockMethodAutoProvider.getInstance(injectorLike), FeedUnitImpressionLoggerController.getInstance(injectorLike), ViewportLoggingHelper.getInstance(injectorLike), Boolean_IsSponsoredLoggingInsertionEnabledGatekeeperAutoProvider.getProvider(injectorLike), Boolean_IsSponsoredLoggingViewabilityEnabledGatekeeperAutoProvider.getProvider(injectorLike), Boolean_IsSponsoredLoggingNonViewabilityEnabledGatekeeperAutoProvider.getProvider(injectorLike), Boolean_IsSponsoredLoggingViewabilityDurationEnabledGatekeeperAutoProvider.getProvider(injectorLike), Boolean_IsFeedUnitSeenTrackingEnabledGatekeeperAutoProvider.getProvider(injectorLike), Boolean_IsSponsoredLoggingViewabilityPercentEnabledGatekeeperAutoProvider.getProvider(injectorLike), QuickExperimentControllerImpl.getInstance(injectorLike), DelayedSponsoredImpressionQuickExperiment.getInstance(injectorLike), Handler_ForNonUiThreadMethodAutoProvider.getInstance(injectorLike));
    }

    @Override // com.facebook.feed.logging.FeedLoggingHandler
    public final boolean shouldHandleEnter(Object obj) {
        return shouldHandle(obj);
    }

    @Override // com.facebook.feed.logging.FeedLoggingHandler
    public final boolean shouldHandleLeave(Object obj) {
        return shouldHandle(obj);
    }

    @Override // com.facebook.feed.logging.FeedLoggingHandler
    public final void onEnterViewport(Object obj) {
        // Objects that are not sponsorable, or whose impression is missing or invalid, are
        // ignored.
        Sponsorable sponsorable = SponsoredUtils.getSponsorable(obj);
        if (sponsorable != null) {
            Impression impression = SponsoredUtils.getImpression(sponsorable);
            if (impression != null && impression.isValid()) {
                // The enter time is stamped on every valid enter, even when every logging flag is
                // off.
                impression.setViewportEnterTime(this.clock.now());
                if (this.insertionLoggingEnabled) {
                    if (this.delayedImpressionConfig.isEnabled()) {
                        this.quickExperimentController.logExposure(this.delayedImpressionExperiment);
                        // A repeated enter for the same cache id while its logger is still pending
                        // posts nothing new, so the delay is measured from the first enter.
                        if (this.pendingImpressionLoggers.get(sponsorable.getCacheId()) == null) {
                            ViewBasedLoggingHandler$DelayedImpressionLogger logger = new ViewBasedLoggingHandler$DelayedImpressionLogger(this, sponsorable, impression);
                            // If the unit leaves before the delay ends, onLeaveViewport cancels
                            // this runnable and it never runs.
                            this.nonUiHandler.postDelayed(logger, this.delayedImpressionConfig.getDelayMs());
                            this.pendingImpressionLoggers.put(sponsorable.getCacheId(), logger);
                        }
                    } else {
                        // Without the delay experiment the impression is logged at once, subject
                        // to logImpression's own checks.
                        logImpression(sponsorable, impression);
                    }
                }
                if (this.viewabilityLoggingEnabled) {
                    // Starts viewability tracking at 0 percent with the last argument false; the
                    // return value is ignored here, unlike on the leave path.
                    impression.updateViewability(0, this.clock.now(), false);
                }
            }
        }
    }

    @Override // com.facebook.feed.logging.FeedLoggingHandler
    public final void onLeaveViewport(Object obj) {
        Sponsorable sponsorable = SponsoredUtils.getSponsorable(obj);
        if (sponsorable != null) {
            Impression impression = SponsoredUtils.getImpression(sponsorable);
            if (impression != null && impression.isValid()) {
                // Cancels a still pending delayed logger for this unit; remove returns null when
                // none is pending, and then nothing is cancelled.
                if (this.delayedImpressionConfig.isEnabled()) {
                    Runnable pendingLogger = this.pendingImpressionLoggers.remove(sponsorable.getCacheId());
                    if (pendingLogger != null) {
                        this.nonUiHandler.removeCallbacks(pendingLogger);
                    }
                }
                if (this.viewabilityPercentLoggingEnabled) {
                    this.impressionLoggerController.logViewabilityPercent(sponsorable);
                }
                // A duration is logged only when updateVisiblePercent(0) returns true, and is then
                // measured up to the current clock time.
                if (this.viewabilityDurationLoggingEnabled && impression.updateVisiblePercent(0)) {
                    long duration = impression.getVisibleDuration(this.clock.now());
                    this.impressionLoggerController.logViewabilityDuration(sponsorable, duration);
                }
                // Unlike enter and scroll updates, this call passes true as its last argument; a
                // viewable impression is logged only when it returns true.
                if (this.viewabilityLoggingEnabled && impression.updateViewability(0, this.clock.now(), true)) {
                    this.impressionLoggerController.logViewableImpression(sponsorable);
                }
                // Checked after the viewability update above, so isNonViewable sees the state that
                // update left.
                if (this.nonViewabilityLoggingEnabled && impression.isNonViewable()) {
                    this.impressionLoggerController.logNonViewableImpression(sponsorable);
                }
            }
        }
    }

    private void logImpression(Sponsorable sponsorable, Impression impression) {
        // A unit counts as a first impression until the sponsorable reports an impression logged;
        // shouldLogImpression then uses the current time to decide whether to log at all.
        boolean firstImpression = !sponsorable.isImpressionLogged();
        if (impression.shouldLogImpression(firstImpression, this.clock.now())) {
            if (firstImpression) {
                this.impressionLoggerController.logFirstImpression(sponsorable);
            } else {
                this.impressionLoggerController.logRepeatImpression(sponsorable);
            }
        }
    }

    @Override // com.facebook.feed.logging.FeedLoggingHandler
    public final void onViewportResumed(ScrollingViewProxy scrollingViewProxy) {
        // Resume and pause both only flush the seen tracker, and only when seen tracking is
        // enabled.
        if (this.feedUnitSeenTrackingEnabled) {
            FeedUnitSeenTracker seenTracker = FeedLoggingUtil.getSeenTracker(scrollingViewProxy);
            if (seenTracker != null) {
                seenTracker.flush();
            }
        }
    }

    @Override // com.facebook.feed.logging.FeedLoggingHandler
    public final void onViewportPaused(ScrollingViewProxy scrollingViewProxy) {
        if (this.feedUnitSeenTrackingEnabled) {
            FeedUnitSeenTracker seenTracker = FeedLoggingUtil.getSeenTracker(scrollingViewProxy);
            if (seenTracker != null) {
                seenTracker.flush();
            }
        }
    }

    @Override // com.facebook.feed.logging.FeedLoggingHandler
    public final void onItemShown(ScrollingViewProxy scrollingViewProxy, Object obj, int i) {
        if (this.feedUnitSeenTrackingEnabled) {
            FeedUnitSeenTracker seenTracker = FeedLoggingUtil.getSeenTracker(scrollingViewProxy);
            if (seenTracker != null) {
                // The tracker gets the list's first visible position together with the index i
                // from the caller.
                seenTracker.onItemShown(scrollingViewProxy, obj, scrollingViewProxy.getFirstVisiblePosition(), i);
            }
        }
    }

    @Override // com.facebook.feed.logging.FeedLoggingHandler
    public final void onVisibleItemUpdated(ScrollingViewProxy scrollingViewProxy, @Nullable Object obj, int i, int i2) {
        // Height is recorded first and regardless of the seen-tracking flag, so onItemScrolled can
        // use tracked heights even with seen tracking off.
        updateHeight(scrollingViewProxy, i, i2);
        if (this.feedUnitSeenTrackingEnabled) {
            FeedUnitSeenTracker seenTracker = FeedLoggingUtil.getSeenTracker(scrollingViewProxy);
            if (seenTracker != null) {
                seenTracker.onItemUpdated(scrollingViewProxy, obj, i, i2);
            }
        }
    }

    @Override // com.facebook.feed.logging.FeedLoggingHandler
    public final void onItemScrolled(ScrollingViewProxy scrollingViewProxy, Object obj, int i) {
        FeedUnit feedUnit = FeedUnitHelper.getFeedUnit(obj);
        if (!isThrottled(feedUnit)) {
            // Here i is a child index within the list view; the height tracker is looked up by
            // first visible position plus i.
            View childAt = scrollingViewProxy.getChildAt(i);
            FeedUnitHeightTracker heightTracker = FeedLoggingUtil.getHeightTracker(scrollingViewProxy);
            int top = getUnitTop(scrollingViewProxy, heightTracker, i, feedUnit, childAt);
            int height = getUnitHeight(scrollingViewProxy, feedUnit, scrollingViewProxy.getHeaderViewsCount(), childAt, i, heightTracker);
            // A zero or negative height is skipped, which also keeps getVisiblePercent from
            // dividing by zero.
            if (height > 0) {
                // The parent view's height serves as the viewport height.
                int visiblePercent = getVisiblePercent(top, height, ((View) childAt.getParent()).getHeight());
                // A negative result can arise only when the unit lies wholly outside the viewport;
                // such results are not logged.
                if (visiblePercent >= 0) {
                    logVisiblePercent(obj, visiblePercent);
                }
            }
        }
    }

    /**
     * Has no effect; the tag is not stored.
     */
    @Override // com.facebook.feed.logging.FeedLoggingHandler
    public final void setAnalyticsTag(AnalyticsTag analyticsTag) {
    }

    @Override // com.facebook.feed.logging.FeedLoggingHandler
    public final void onVisibleItemIndexChanged(ScrollableItemListFeedUnit scrollableItemListFeedUnit, int i) {
        // The same index means no change, and nothing is logged.
        if (scrollableItemListFeedUnit.getVisibleItemIndex() != i) {
            // The 0 percent report and the leave run while the old index is still set; enter and
            // the 100 percent report run only after the new index is stored, so each pair runs
            // with the index set at that moment.
            logVisiblePercent((Object) scrollableItemListFeedUnit, 0);
            onLeaveViewport(scrollableItemListFeedUnit);
            scrollableItemListFeedUnit.setVisibleItemIndex(i);
            onEnterViewport(scrollableItemListFeedUnit);
            logVisiblePercent((Object) scrollableItemListFeedUnit, 100);
        }
    }

    @VisibleForTesting
    private void logVisiblePercent(Object obj, int i) {
        // i is a visible percent, 0 to 100 from the callers in this class; the same
        // valid-impression checks as the enter and leave paths apply.
        Sponsorable sponsorable = SponsoredUtils.getSponsorable(obj);
        if (sponsorable != null) {
            Impression impression = SponsoredUtils.getImpression(sponsorable);
            if (impression != null && impression.isValid()) {
                if (this.viewabilityDurationLoggingEnabled && impression.updateVisiblePercent(i)) {
                    long duration = impression.getVisibleDuration(this.clock.now());
                    this.impressionLoggerController.logViewabilityDuration(sponsorable, duration);
                }
                if (this.viewabilityLoggingEnabled && impression.updateViewability(i, this.clock.now(), false)) {
                    this.impressionLoggerController.logViewableImpression(sponsorable);
                }
                if (this.viewabilityPercentLoggingEnabled) {
                    // Recorded with the current time whenever percent logging is on, whether or
                    // not the checks above logged anything.
                    sponsorable.getSponsoredImpression().recordVisiblePercent(this.clock.now(), i);
                }
            }
        }
    }

    private static void updateHeight(ScrollingViewProxy scrollingViewProxy, int i, int i2) {
        FeedUnitHeightTracker heightTracker = FeedLoggingUtil.getHeightTracker(scrollingViewProxy);
        if (heightTracker != null) {
            // The view at child index i2 is stored under position i + i2.
            heightTracker.recordHeight(scrollingViewProxy.getChildAt(i2), i + i2);
        }
    }

    private static int getUnitHeight(ScrollingViewProxy scrollingViewProxy, FeedUnit feedUnit, int i, View view, int i2, @Nullable FeedUnitHeightTracker feedUnitHeightTracker) {
        if (feedUnit instanceof GraphQLHoldoutAdFeedUnit) {
            return i;
        }
        if (feedUnitHeightTracker != null) {
            // With a tracker, the height comes from it by absolute position, first visible
            // position plus i2; otherwise the child view's own height is used.
            return feedUnitHeightTracker.getHeight(feedUnit, scrollingViewProxy.getFirstVisiblePosition() + i2);
        }
        return view.getHeight();
    }

    private static int getUnitTop(ScrollingViewProxy scrollingViewProxy, @Nullable FeedUnitHeightTracker feedUnitHeightTracker, int i, FeedUnit feedUnit, View view) {
        int top = view.getTop();
        // Only the first child (i == 0) is shifted, and only when a tracker exists: its top minus
        // the tracked top offset. Example: top -40 and offset 10 give -50.
        return (feedUnitHeightTracker == null || i != 0) ? top : top - feedUnitHeightTracker.getTopOffset(feedUnit, scrollingViewProxy.getFirstVisiblePosition() + i);
    }

    // Share of the unit's height, in percent, that lies within the viewport.
    private static int getVisiblePercent(int top, int height, int viewportHeight) {
        // Subtracts the part below the viewport, max(0, top + height - viewportHeight), and the
        // part above it, -min(0, top), as an integer percent of height. Example: top -50, height
        // 200, viewport 1000 gives 0 + 50, then 50*100/200 = 25, so 75. A unit wholly outside,
        // such as top -300 with height 200, gives 300*100/200 = 150, so -50.
        return 100 - (((Math.max(0, (top + height) - viewportHeight) + (Math.min(0, top) * (-1))) * 100) / height);
    }

    // Skips a unit that was checked less than 100 ms ago; otherwise records the check time.
    private boolean isThrottled(FeedUnit feedUnit) {
        // Throttled calls leave the stored time as is, so the window runs from the last passing
        // check: checks at 0, 60 and 120 ms pass, are skipped and pass in turn.
        long lastCheckTime = this.viewportLoggingHelper.getLastVisibilityCheckTime(feedUnit);
        long now = this.clock.now();
        if (now - lastCheckTime < 100) {
            return true;
        }
        this.viewportLoggingHelper.setLastVisibilityCheckTime(feedUnit, now);
        return false;
    }

    private boolean shouldHandle(Object obj) {
        // With both viewability and percent logging off, shouldHandleEnter and shouldHandleLeave
        // return false even when insertion logging is on.
        return (this.viewabilityLoggingEnabled || this.viewabilityPercentLoggingEnabled) && FeedLoggingUtil.isLoggable(obj);
    }

    /**
     * Reads every gatekeeper provider once and caches the results; the constructor calls it, and
     * it can be called again to pick up changes.
     */
    public final void updateGatekeepers() {
        this.viewabilityLoggingEnabled = this.isViewabilityLoggingEnabledProvider.get().booleanValue();
        // Viewability is read first because insertion logging depends on it: insertion logging is
        // on when its own gatekeeper is on or viewability logging is off, so a false gate with
        // viewability off still gives true.
        this.insertionLoggingEnabled = this.isInsertionLoggingEnabledProvider.get().booleanValue() || !this.viewabilityLoggingEnabled;
        this.nonViewabilityLoggingEnabled = this.isNonViewabilityLoggingEnabledProvider.get().booleanValue();
        this.viewabilityDurationLoggingEnabled = this.isViewabilityDurationLoggingEnabledProvider.get().booleanValue();
        this.feedUnitSeenTrackingEnabled = this.isFeedUnitSeenTrackingEnabledProvider.get().booleanValue();
        this.viewabilityPercentLoggingEnabled = this.isViewabilityPercentLoggingEnabledProvider.get().booleanValue();
    }
}
