/*
 * Takes feed and sponsored impression events, checks them and routes each to the matching logger.
 * Every public log method wraps its input in a FeedUnitImpression and hands it to
 * processImpression. processImpression drops invalid impressions and either sends at once or, when
 * logging on idle is enabled, queues them until flushPendingImpressions. sendImpression dispatches
 * on the impression type to the plain, sponsored or viewport loggers or to the analytics logger.
 * Viewport and sponsored impressions get a per-type sequence number persisted in shared
 * preferences. Viewport impressions from the native news feed also emit waterfall events at
 * several stages when that gate is on.
 */
package com.facebook.feed.logging;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feedcache.db.FeedUnitPartialCache;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.module.User_LoggedInUserMethodAutoProvider;
import com.facebook.common.build.BuildConstants;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.analytics.vpvlogging.VpvEventHelper;
import com.facebook.feed.annotations.IsSponsoredLoggingOnIdleEnabled;
import com.facebook.feed.annotations.IsVpvWaterfallLoggingEnabled;
import com.facebook.feed.module.Boolean_IsSponsoredLoggingOnIdleEnabledGatekeeperAutoProvider;
import com.facebook.feed.module.Boolean_IsVpvWaterfallLoggingEnabledGatekeeperAutoProvider;
import com.facebook.feed.prefs.keys.FeedPrefKeys;
import com.facebook.feed.sponsored.SponsoredUtils;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.Impression;
import com.facebook.graphql.model.Sponsorable;
import com.facebook.graphql.model.SponsoredImpression;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.facebook.user.model.User;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class FeedUnitImpressionLoggerController {
    private final FeedUnitImpressionLogger impressionLogger;
    private final FeedUnitSponsoredImpressionLogger sponsoredImpressionLogger;
    private final AnalyticsLogger analyticsLogger;
    private final NewsFeedAnalyticsEventBuilder analyticsEventBuilder;
    private final Provider<User> loggedInUserProvider;
    private final Toaster toaster;
    private final Clock clock;
    private final FeedUnitPartialCache partialCache;
    private final VpvEventHelper vpvEventHelper;
    private final ExecutorService executorService;
    private final Object lock = new Object();
    /**
     * Impressions waiting for a flush; every read and write happens while holding lock.
     */
    private List<FeedUnitImpression> pendingImpressions;
    private final boolean sponsoredLoggingOnIdleEnabled;
    private final boolean vpvWaterfallLoggingEnabled;
    private final FbSharedPreferences prefs;
    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully built instance.
     */
    private static volatile FeedUnitImpressionLoggerController instance;

    /**
     * Pulls every dependency from the injector; the two gate values are read once in the
     * constructor.
     */
    private static FeedUnitImpressionLoggerController createInstance(InjectorLike injectorLike) {
        return new FeedUnitImpressionLoggerController(FeedUnitImpressionLogger.getInstance(injectorLike), FeedUnitSponsoredImpressionLogger.getInstance(injectorLike), AnalyticsLoggerMethodAutoProvider.getInstance(injectorLike), NewsFeedAnalyticsEventBuilder.getInstance(injectorLike), User_LoggedInUserMethodAutoProvider.getProvider(injectorLike), Toaster.getInstance(injectorLike), SystemClockMethodAutoProvider.getInstance(injectorLike), FeedUnitPartialCache.getInstance(injectorLike), Boolean_IsSponsoredLoggingOnIdleEnabledGatekeeperAutoProvider.getProvider(injectorLike), Boolean_IsVpvWaterfallLoggingEnabledGatekeeperAutoProvider.getProvider(injectorLike), FbSharedPreferencesImpl.getInstance(injectorLike), VpvEventHelper.getInstance(injectorLike), ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injectorLike));
    }

    /**
     * Double-checked lazy creation under the class lock. The instance is built inside the
     * singleton scope, and finally blocks exit the two scopes in reverse order even if
     * construction throws. With a null injector and no instance yet, this returns null.
     */
    public static FeedUnitImpressionLoggerController getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (FeedUnitImpressionLoggerController.class) {
                if (instance == null) {
                    if (injectorLike != null) {
                        ScopeSet scopeSet = ScopeSet.get();
                        byte scopeSetId = scopeSet.enterSingletonScope();
                        try {
                            InjectorThreadStack injectorThreadStack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                            try {
                                instance = createInstance(injectorLike.getScopeAwareInjector());
                            } finally {
                                SingletonScope.exitScope(injectorThreadStack);
                            }
                        } finally {
                            scopeSet.exitScope(scopeSetId);
                        }
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public FeedUnitImpressionLoggerController(FeedUnitImpressionLogger feedUnitImpressionLogger, FeedUnitSponsoredImpressionLogger feedUnitSponsoredImpressionLogger, AnalyticsLogger analyticsLogger, NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder, @LoggedInUser Provider<User> provider, Toaster toaster, Clock clock, FeedUnitPartialCache feedUnitPartialCache, @IsSponsoredLoggingOnIdleEnabled Provider<Boolean> provider2, @IsVpvWaterfallLoggingEnabled Provider<Boolean> provider3, FbSharedPreferences fbSharedPreferences, VpvEventHelper vpvEventHelper, @DefaultExecutorService ExecutorService executorService) {
        this.impressionLogger = feedUnitImpressionLogger;
        this.sponsoredImpressionLogger = feedUnitSponsoredImpressionLogger;
        this.analyticsLogger = analyticsLogger;
        this.analyticsEventBuilder = newsFeedAnalyticsEventBuilder;
        this.loggedInUserProvider = provider;
        this.toaster = toaster;
        this.clock = clock;
        this.partialCache = feedUnitPartialCache;
        // Gate values are resolved once here and fixed for the life of the instance, so later
        // changes to either gate are not picked up.
        this.sponsoredLoggingOnIdleEnabled = ((Boolean) provider2.get()).booleanValue();
        this.pendingImpressions = Lists.newArrayList();
        this.vpvWaterfallLoggingEnabled = ((Boolean) provider3.get()).booleanValue();
        this.prefs = fbSharedPreferences;
        this.vpvEventHelper = vpvEventHelper;
        this.executorService = executorService;
    }

    public final void logNonSponsoredImpression(FeedUnit feedUnit) {
        processImpression(new FeedUnitImpression(FeedUnitImpressionType.NON_SPONSORED_IMPRESSION, feedUnit));
    }

    public final void logViewportImpression(FeedUnit feedUnit, AnalyticsTag analyticsTag) {
        // The timestamp is taken at log time, so a queued viewport impression keeps the moment it
        // was seen rather than when it was flushed.
        processImpression(new FeedUnitImpression(FeedUnitImpressionType.VIEWPORT_IMPRESSION, feedUnit).setTimestamp(this.clock.now()).setAnalyticsTag(analyticsTag));
    }

    public final void logViewportDuration(FeedUnit feedUnit, long duration, AnalyticsTag analyticsTag) {
        processImpression(new FeedUnitImpression(FeedUnitImpressionType.VIEWPORT_DURATION_IMPRESSION, feedUnit).setDuration(duration).setAnalyticsTag(analyticsTag));
    }

    public final void logOriginalImpression(Sponsorable sponsorable) {
        logSponsorableImpression(sponsorable, Impression.ImpressionType.ORIGINAL);
    }

    public final void logSubsequentImpression(Sponsorable sponsorable) {
        logSponsorableImpression(sponsorable, Impression.ImpressionType.SUBSEQUENT);
    }

    public final void logViewabilityImpression(Sponsorable sponsorable) {
        logSponsorableImpression(sponsorable, Impression.ImpressionType.VIEWABILITY);
    }

    /**
     * Unlike the other sponsorable methods, this skips the shouldLogImpression check and goes
     * straight to processing.
     */
    public final void logNonViewabilityImpression(Sponsorable sponsorable) {
        processImpression(new FeedUnitImpression(FeedUnitImpressionType.NON_VIEWABILITY_IMPRESSION, sponsorable));
    }

    public final void logSponsoredDuration(Sponsorable sponsorable, long duration) {
        processImpression(new FeedUnitImpression(FeedUnitImpressionType.SPONSORED_DURATION_IMPRESSION, sponsorable).setDuration(duration));
    }

    public final void logFeedUnitHeight(FeedUnit feedUnit, int height) {
        processImpression(new FeedUnitImpression(FeedUnitImpressionType.FEED_UNIT_HEIGHT, feedUnit).setHeight(height));
    }

    /**
     * Carries both the fully seen flag and the seen height that logSeenUnits computes.
     */
    public final void logFeedUnitSeen(FeedUnit feedUnit, int seenHeight, boolean fullySeen) {
        processImpression(new FeedUnitImpression(FeedUnitImpressionType.FEED_UNIT_SEEN, feedUnit).setSeenState(fullySeen, seenHeight));
    }

    /**
     * Sends every queued impression on the calling thread while holding lock, so queueImpression
     * blocks until the flush ends. The list is cleared only after all sends return.
     */
    public final void flushPendingImpressions() {
        synchronized (this.lock) {
            Iterator it = this.pendingImpressions.iterator();
            while (it.hasNext()) {
                sendImpression((FeedUnitImpression) it.next());
            }
            this.pendingImpressions.clear();
        }
    }

    /**
     * Reports only when the waterfall gate is on; the tracking codes may be null.
     */
    public final void logViewportWaterfall(@Nullable ArrayNode arrayNode, NewsFeedAnalyticsEventBuilder.ViewportWaterfallStage viewportWaterfallStage) {
        if (this.vpvWaterfallLoggingEnabled) {
            this.analyticsLogger.reportEvent(this.analyticsEventBuilder.createViewportWaterfallEvent(arrayNode, viewportWaterfallStage));
        }
    }

    /**
     * Only viewport impressions tagged MODULE_NATIVE_NEWSFEED produce waterfall events.
     */
    private void logWaterfallStage(FeedUnitImpression feedUnitImpression, NewsFeedAnalyticsEventBuilder.ViewportWaterfallStage viewportWaterfallStage) {
        if (feedUnitImpression.getType() == FeedUnitImpressionType.VIEWPORT_IMPRESSION && feedUnitImpression.getAnalyticsTag() == AnalyticsTag.MODULE_NATIVE_NEWSFEED) {
            logViewportWaterfall(feedUnitImpression.getTrackingCodes(), viewportWaterfallStage);
        }
    }

    /**
     * Does nothing when the sponsorable has no impression or the impression says it should not be
     * logged. The pending type is set on the Impression before processing. SponsoredImpression
     * instances take the sponsored path, and every other impression takes the organic path.
     */
    private void logSponsorableImpression(Sponsorable sponsorable, Impression.ImpressionType impressionType) {
        FeedUnitImpressionType feedUnitImpressionType;
        Impression impression = SponsoredUtils.getImpression(sponsorable);
        if (impression != null && impression.shouldLogImpression()) {
            impression.setPendingType(impressionType);
            if (impression instanceof SponsoredImpression) {
                feedUnitImpressionType = FeedUnitImpressionType.SPONSORED_IMPRESSION;
            } else {
                feedUnitImpressionType = FeedUnitImpressionType.ORGANIC_IMPRESSION;
            }
            processImpression(new FeedUnitImpression(feedUnitImpressionType, sponsorable).setImpression(impression).setImpressionType(impressionType));
        }
    }

    /**
     * An invalid impression is dropped after the BEFORE_VALIDATION stage, so it shows up in no
     * later waterfall stage.
     */
    private void processImpression(FeedUnitImpression feedUnitImpression) {
        logWaterfallStage(feedUnitImpression, NewsFeedAnalyticsEventBuilder.ViewportWaterfallStage.BEFORE_VALIDATION);
        if (feedUnitImpression.isValid()) {
            logWaterfallStage(feedUnitImpression, NewsFeedAnalyticsEventBuilder.ViewportWaterfallStage.BEFORE_SENT_TO_QUEUE);
            // When logging on idle is enabled, impressions wait until flushPendingImpressions().
            if (this.sponsoredLoggingOnIdleEnabled) {
                queueImpression(feedUnitImpression);
            } else {
                sendImpression(feedUnitImpression);
            }
        }
    }

    private void queueImpression(FeedUnitImpression feedUnitImpression) {
        synchronized (this.lock) {
            this.pendingImpressions.add(feedUnitImpression);
        }
    }

    /**
     * Dispatches on the impression type; any type not listed below throws
     * UnsupportedOperationException. When called from flushPendingImpressions, this runs while
     * lock is held.
     */
    private void sendImpression(FeedUnitImpression feedUnitImpression) {
        ArrayNode trackingCodes = feedUnitImpression.getTrackingCodes();
        FeedUnitImpressionType impressionType = feedUnitImpression.getType();
        switch (impressionType) {
            case NON_SPONSORED_IMPRESSION:
                this.impressionLogger.logImpression((FeedUnit) feedUnitImpression.getUnit(), feedUnitImpression.getLoggingContext());
                break;
            case VIEWPORT_IMPRESSION:
                // The sequence number is assigned at send time, so with queuing the numbers follow
                // flush order, not log order.
                assignSequenceNumber(feedUnitImpression);
                if (feedUnitImpression.getAnalyticsTag() == AnalyticsTag.MODULE_NATIVE_NEWSFEED) {
                    // Last waterfall stage, recorded just before the viewport event goes to the
                    // helper.
                    logViewportWaterfall(trackingCodes, NewsFeedAnalyticsEventBuilder.ViewportWaterfallStage.BEFORE_SENT_TO_MARAUDER);
                }
                this.vpvEventHelper.logViewportImpression(trackingCodes, feedUnitImpression.getAnalyticsTag(), feedUnitImpression.getTimestamp());
                break;
            case VIEWPORT_DURATION_IMPRESSION:
                this.vpvEventHelper.logViewportDuration(trackingCodes, feedUnitImpression.getDuration(), feedUnitImpression.getAnalyticsTag());
                break;
            case SPONSORED_DURATION_IMPRESSION:
                this.analyticsLogger.reportEvent(this.analyticsEventBuilder.createSponsoredDurationEvent(trackingCodes, feedUnitImpression.getDuration(), feedUnitImpression.getLoggingContext()));
                break;
            case SPONSORED_IMPRESSION:
                assignSequenceNumber(feedUnitImpression);
                this.sponsoredImpressionLogger.logImpression(feedUnitImpression);
                maybeShowDebugToast(feedUnitImpression);
                break;
            case ORGANIC_IMPRESSION:
                Impression organicImpression = feedUnitImpression.getImpression();
                // The report is bracketed by onLoggingStarted and onLoggingFinished, the latter
                // marked successful and stamped with the current clock time.
                organicImpression.onLoggingStarted(feedUnitImpression.getImpressionType());
                this.analyticsLogger.reportEvent(this.analyticsEventBuilder.createOrganicImpressionEvent(trackingCodes, feedUnitImpression.getImpressionType(), feedUnitImpression.getLoggingContext()));
                organicImpression.onLoggingFinished(feedUnitImpression.getImpressionType(), true, this.clock.now());
                break;
            case NON_VIEWABILITY_IMPRESSION:
                this.analyticsLogger.reportEvent(this.analyticsEventBuilder.createNonViewabilityEvent(trackingCodes, feedUnitImpression.getLoggingContext()));
                break;
            case FEED_UNIT_HEIGHT:
                this.analyticsLogger.reportEvent(this.analyticsEventBuilder.createFeedUnitHeightEvent(trackingCodes, feedUnitImpression.getHeight()));
                break;
            case FEED_UNIT_SEEN:
                this.analyticsLogger.reportEvent(this.analyticsEventBuilder.createFeedUnitSeenEvent(trackingCodes, feedUnitImpression.isFullySeen(), feedUnitImpression.getSeenHeight()));
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * The toast appears only when the debug pref is on, the build is internal, a logged-in user
     * exists and that user is an employee. The checks run left to right and stop at the first
     * false one.
     */
    private void maybeShowDebugToast(FeedUnitImpression feedUnitImpression) {
        if (this.prefs.getBoolean(FeedPrefKeys.DEBUG_IMPRESSION_TOASTS, false) && BuildConstants.isInternalBuild() && this.loggedInUserProvider.get() != null && this.loggedInUserProvider.get().isEmployee()) {
            this.toaster.show(new ToastBuilder(feedUnitImpression.toString()));
        }
    }

    /**
     * Synchronized on this rather than on lock, so two sends cannot read and write the same
     * counter at once. Only viewport and sponsored impressions have a counter; any other type
     * throws.
     */
    private synchronized void assignSequenceNumber(FeedUnitImpression feedUnitImpression) {
        PrefKey prefKey;
        switch (feedUnitImpression.getType()) {
            case VIEWPORT_IMPRESSION:
                prefKey = FeedUnitImpressionPrefKeys.viewportKey;
                break;
            case SPONSORED_IMPRESSION:
                prefKey = FeedUnitImpressionPrefKeys.sponsoredKey;
                break;
            default:
                throw new UnsupportedOperationException();
        }
        // A stored value of 0 means this counter was never set.
        int sequenceNumber = this.prefs.getInt(prefKey, 0);
        if (sequenceNumber == 0) {
            // First use: seed the counter with random upper bits.
            sequenceNumber = ((int) (Math.random() * 32768.0d)) << 16;
        }
        // The stored value is one past the number handed out, so the next call continues from it.
        // For example, a random factor of 0.5 seeds 16384 << 16 = 1073741824. This impression gets
        // 1073741824, and 1073741825 is stored.
        this.prefs.edit().putInt(prefKey, sequenceNumber + 1).commit();
        feedUnitImpression.setSequenceNumber(sequenceNumber);
    }
}
