/*
 * Turns feed unit events into typed FeedUnitImpression objects and sends each one to the logger
 * for its type. Every public log method builds an impression and passes it to handleImpression.
 * That method records viewport waterfall stages and drops invalid impressions. It then queues the
 * impression when idle logging is enabled and dispatches it right away otherwise. The idle flag
 * applies to every impression type, not only sponsored ones. flushPendingImpressions later
 * dispatches the queue under a lock, and dispatchImpression switches on the type to pick the
 * logger. Viewport and sponsored impressions also get an incrementing ID stored in shared
 * preferences.
 */
package com.facebook.feed.logging;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.common.build.BuildConstants;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder$ViewportWaterfallStage;
import com.facebook.feed.analytics.vpvlogging.VpvEventHelper;
import com.facebook.feed.annotations.IsSponsoredLoggingOnIdleEnabled;
import com.facebook.feed.annotations.IsVpvWaterfallLoggingEnabled;
import com.facebook.feed.module.Boolean_IsSponsoredLoggingOnIdleEnabledGatekeeperAutoProvider;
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
import com.facebook.prefs.shared.PrefKey;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.facebook.user.model.User;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Receives feed unit impressions and chooses the type of logging
 * that needs to be done on each impression.
 *
 * When logging on idle is enabled, valid impressions are queued and only
 * dispatched when the pending impressions are flushed.
 */
@Singleton
public class FeedUnitImpressionLoggerController {
  /**
   * Lazily created process-wide instance, written and read only inside getInstance's class-level
   * lock.
   */
  private static FeedUnitImpressionLoggerController instance;

  /**
   * Guards pendingImpressions only. assignImpressionId synchronizes on the controller instance
   * instead, so the two locks are independent.
   */
  private final Object lock = new Object();

  private final FeedUnitImpressionLogger impressionLogger;
  private final FeedUnitSponsoredImpressionLogger sponsoredImpressionLogger;
  private final AnalyticsLogger analyticsLogger;

  private final NewsFeedAnalyticsEventBuilder analyticsEventBuilder;
  private final Provider<User> userProvider;
  private final Toaster toaster;
  private final Clock clock;
  /**
   * Read once in the constructor, so later gatekeeper changes do not switch this instance between
   * queuing and immediate dispatch.
   */
  private final boolean sponsoredLoggingOnIdleEnabled;
  /**
   * Queue used only when sponsoredLoggingOnIdleEnabled is true; otherwise it stays empty and
   * findPendingImpression always returns null.
   */
  private List<FeedUnitImpression> pendingImpressions;
  private final boolean vpvWaterfallLoggingEnabled;
  private final FbSharedPreferences prefs;
  private final VpvEventHelper vpvEventHelper;

  @Inject
  public FeedUnitImpressionLoggerController(
      FeedUnitImpressionLogger impressionLogger,
      FeedUnitSponsoredImpressionLogger sponsoredImpressionLogger,
      AnalyticsLogger analyticsLogger,
      NewsFeedAnalyticsEventBuilder analyticsEventBuilder,
      @LoggedInUser Provider<User> userProvider,
      Toaster toaster,
      Clock clock,
      @IsSponsoredLoggingOnIdleEnabled Provider<Boolean> sponsoredLoggingOnIdleEnabledProvider,
      @IsVpvWaterfallLoggingEnabled Provider<Boolean> vpvWaterfallLoggingEnabledProvider,
      FbSharedPreferences prefs,
      VpvEventHelper vpvEventHelper) {
    this.impressionLogger = impressionLogger;
    this.sponsoredImpressionLogger = sponsoredImpressionLogger;
    this.analyticsLogger = analyticsLogger;
    this.analyticsEventBuilder = analyticsEventBuilder;
    this.userProvider = userProvider;
    this.toaster = toaster;
    this.clock = clock;
    // Both providers are resolved here once rather than on each impression.
    this.sponsoredLoggingOnIdleEnabled = sponsoredLoggingOnIdleEnabledProvider.get();
    this.pendingImpressions = Lists.newArrayList();
    this.vpvWaterfallLoggingEnabled = vpvWaterfallLoggingEnabledProvider.get();
    this.prefs = prefs;
    this.vpvEventHelper = vpvEventHelper;
  }

  /**
   * Returns null if no instance exists yet and the injector is null; once created, later injectors
   * are ignored. Creation runs inside the singleton scope so dependencies resolve as singletons,
   * and both scopes are restored in finally blocks even if construction throws.
   */
  public static FeedUnitImpressionLoggerController getInstance(
      @Nullable InjectorLike injector) {
    synchronized (FeedUnitImpressionLoggerController.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
      return instance;
    }
  }

  /**
   * Resolves each constructor argument from the injector in parameter order; the two boolean flags
   * are passed as providers and read by the constructor.
   */
  private static FeedUnitImpressionLoggerController createInstance(InjectorLike injector) {
    return new FeedUnitImpressionLoggerController(
        FeedUnitImpressionLogger.getInstance(injector),
        FeedUnitSponsoredImpressionLogger.getInstance(injector),
        DefaultAnalyticsLogger.getInstance(injector),
        NewsFeedAnalyticsEventBuilder.getInstance(injector),
        injector.getProviderWithAnnotation(User.class, LoggedInUser.class),
        Toaster.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector),
        Boolean_IsSponsoredLoggingOnIdleEnabledGatekeeperAutoProvider.createProvider(injector),
        injector.getProviderWithAnnotation(Boolean.class, IsVpvWaterfallLoggingEnabled.class),
        injector.getInstance(FbSharedPreferences.class),
        VpvEventHelper.getInstance(injector));
  }

  /**
   * Use only for logging non-sponsored impressions!
   */
  public void logNonSponsoredImpression(FeedUnit feedUnit) {
    handleImpression(new FeedUnitImpression(
        FeedUnitImpressionType.NON_SPONSORED_IMPRESSION,
        feedUnit));
  }

  /**
   * The timestamp is taken now, at the call, so an impression that waits in the queue keeps the
   * time it was seen rather than the flush time.
   */
  public void logViewportImpression(FeedUnit feedUnit) {
    handleImpression(new FeedUnitImpression(FeedUnitImpressionType.VIEWPORT_IMPRESSION, feedUnit)
        .setTimestamp(clock.now()));
  }

  /**
   * The duration and analytics tag are only carried along here; they are consumed by the viewport
   * duration case in dispatchImpression.
   */
  public void logViewportDurationImpression(
      FeedUnit feedUnit,
      long viewportImpressionTime,
      AnalyticsTag promptAnalyticsChainAnalyticsTag) {
    handleImpression(new FeedUnitImpression(
            FeedUnitImpressionType.VIEWPORT_DURATION_IMPRESSION, feedUnit)
        .setDuration(viewportImpressionTime)
        .setAnalyticsTag(promptAnalyticsChainAnalyticsTag));
  }

  /**
   * These three methods differ only in the requested Impression type handed to
   * logSponsorableImpression, which decides whether anything is logged.
   */
  public void logOriginalSponsoredImpression(Sponsorable feedUnit) {
    logSponsorableImpression(feedUnit, Impression.ImpressionType.ORIGINAL);
  }

  public void logSubsequentSponsoredImpression(Sponsorable feedUnit) {
    logSponsorableImpression(feedUnit, Impression.ImpressionType.SUBSEQUENT);
  }

  public void logViewabilityImpression(Sponsorable feedUnit) {
    logSponsorableImpression(feedUnit, Impression.ImpressionType.VIEWABILITY);
  }

  /**
   * Unlike the three methods above, this skips the Impression lookup and shouldLog check and
   * relies only on the validity check in handleImpression.
   */
  public void logNonViewabilityImpression(Sponsorable feedUnit) {
    handleImpression(new FeedUnitImpression(
        FeedUnitImpressionType.NON_VIEWABILITY_IMPRESSION, feedUnit));
  }

  public void logSponsoredDurationImpression(Sponsorable feedUnit, long duration) {
    handleImpression(new FeedUnitImpression(
        FeedUnitImpressionType.SPONSORED_DURATION_IMPRESSION, feedUnit)
        .setDuration(duration));
  }

  public void logFeedUnitHeight(FeedUnit feedUnit, int height) {
    handleImpression(new FeedUnitImpression(
        FeedUnitImpressionType.FEED_UNIT_HEIGHT, feedUnit)
        .setHeight(height));
  }

  public void logFeedUnitSeen(FeedUnit feedUnit, int seenHeight, boolean fullySeen) {
    handleImpression(new FeedUnitImpression(
        FeedUnitImpressionType.FEED_UNIT_SEEN, feedUnit)
        .setSeenState(fullySeen, seenHeight));
  }

  /**
   * Dispatches queued impressions in insertion order. It then clears the list while still holding
   * the lock, so impressions added concurrently wait and are not lost between the loop and the
   * clear.
   */
  public void flushPendingImpressions() {
    synchronized (lock) {
      for (FeedUnitImpression pendingImpression : pendingImpressions) {
        dispatchImpression(pendingImpression);
      }
      pendingImpressions.clear();
    }
  }

  /**
   * Linear scan that returns the first queued impression whose type matches and whose unit is a
   * FeedUnit with the given ID. Queued Sponsorable units that are not FeedUnits never match.
   */
  public FeedUnitImpression findPendingImpression(String feedUnitId, FeedUnitImpressionType type) {
    synchronized (lock) {
      for (FeedUnitImpression impression : pendingImpressions) {
        if (impression.getFeedUnit() != null &&
            impression.getType() == type &&
            impression.getFeedUnit() instanceof FeedUnit &&
            ((FeedUnit)impression.getFeedUnit()).getId().equals(feedUnitId)) {
          return impression;
        }
      }

      return null;
    }
  }

  /**
   * Does nothing when waterfall logging is disabled; the flag was fixed at construction.
   */
  public void logViewportWaterfallStage(
      ArrayNode unitComponentTokens,
      NewsFeedAnalyticsEventBuilder$ViewportWaterfallStage waterfallStage) {
    if (vpvWaterfallLoggingEnabled) {
      final HoneyClientEvent event =
          analyticsEventBuilder.createViewportWaterfallEvent(unitComponentTokens, waterfallStage);
      analyticsLogger.reportEvent(event);
    }
  }

  /**
   * Only viewport impressions produce waterfall stage events; all other types pass through
   * silently.
   */
  private void logWaterfallStage(
      FeedUnitImpression impression,
      NewsFeedAnalyticsEventBuilder$ViewportWaterfallStage waterfallStage) {
    if (impression.getType() == FeedUnitImpressionType.VIEWPORT_IMPRESSION) {
      logViewportWaterfallStage(impression.getUnitComponentTokens(), waterfallStage);
    }
  }

  /**
   * Reads the Impression attached to the unit and logs nothing when it is null or shouldLog is
   * false. The requested type is set on that shared Impression object before queuing. A
   * SponsoredImpression routes to the sponsored logger, and any other Impression is logged as
   * organic.
   */
  private void logSponsorableImpression(
      Sponsorable sponsorableFeedUnit,
      Impression.ImpressionType type) {
    Impression impression = SponsoredUtils.getImpression(sponsorableFeedUnit);
    if (impression != null && impression.shouldLog()) {
      impression.setRequestedType(type);
      FeedUnitImpressionType impressionType = (impression instanceof SponsoredImpression)
          ? FeedUnitImpressionType.SPONSORED_IMPRESSION
          : FeedUnitImpressionType.ORGANIC_IMPRESSION;
      handleImpression(new FeedUnitImpression(
          impressionType,
          sponsorableFeedUnit)
          .setImpression(impression)
          .setImpressionType(type));
    }
  }

  /**
   * BEFORE_VALIDATION is recorded for every viewport impression, but BEFORE_SENT_TO_QUEUE only for
   * valid ones. The gap between the two counts is the number rejected by isValid, and rejected
   * impressions are dropped without logging.
   */
  private void handleImpression(FeedUnitImpression impression) {
    logWaterfallStage(impression, NewsFeedAnalyticsEventBuilder$ViewportWaterfallStage.BEFORE_VALIDATION);
    if (impression.isValid()) {
      logWaterfallStage(impression, NewsFeedAnalyticsEventBuilder$ViewportWaterfallStage.BEFORE_SENT_TO_QUEUE);
      if (sponsoredLoggingOnIdleEnabled) {
        addPendingImpression(impression);
      } else {
        dispatchImpression(impression);
      }
    }
  }

  private void addPendingImpression(FeedUnitImpression impression) {
    synchronized (lock) {
      pendingImpressions.add(impression);
    }
  }

  /**
   * Logs the impression object.
   * @param impression The impression object to be logged.
   */
  private void dispatchImpression(FeedUnitImpression impression) {
    // Tokens are fetched once and shared by every case below.
    final ArrayNode unitComponentTokens = impression.getUnitComponentTokens();
    FeedUnitImpressionType impressionType = impression.getType();

    switch (impressionType) {
      case NON_SPONSORED_IMPRESSION:
        impressionLogger.logImpression((FeedUnit)impression.getFeedUnit(), impression.getLoggingContext());
        break;

      case VIEWPORT_IMPRESSION:
        // The ID is assigned at dispatch time, not at creation, so queued impressions receive IDs
        // in flush order.
        assignImpressionId(impression);
        logViewportWaterfallStage(unitComponentTokens, NewsFeedAnalyticsEventBuilder$ViewportWaterfallStage.BEFORE_SENT_TO_MARAUDER);
        vpvEventHelper.logViewportImpression(unitComponentTokens, impression.getTimestamp());
        break;

      case VIEWPORT_DURATION_IMPRESSION:
        vpvEventHelper.logViewportDuration(unitComponentTokens, impression.getDuration(), impression.getAnalyticsTag());
        break;

      case SPONSORED_DURATION_IMPRESSION:
        HoneyClientEvent sponsoredDurationEvent = analyticsEventBuilder.createSponsoredDurationEvent(
            unitComponentTokens, impression.getDuration(), impression.getLoggingContext());
        analyticsLogger.reportEvent(sponsoredDurationEvent);
        break;

      case SPONSORED_IMPRESSION:
        assignImpressionId(impression);
        sponsoredImpressionLogger.logImpression(impression);
        showDebugToast(impression);
        break;

      case ORGANIC_IMPRESSION:
        // onLoggingStarted is called before the event is reported and onLogged after it. onLogged
        // uses the dispatch time, so for a queued impression this is the flush time.
        final Impression organicImp = impression.getImpression();
        organicImp.onLoggingStarted(impression.getImpressionType());
        final HoneyClientEvent organicEvent = analyticsEventBuilder.createOrganicImpressionEvent(
            unitComponentTokens, impression.getImpressionType(), impression.getLoggingContext());
        analyticsLogger.reportEvent(organicEvent);

        organicImp.onLogged(impression.getImpressionType(), true, clock.now());
        break;

      case NON_VIEWABILITY_IMPRESSION:
        final HoneyClientEvent nonViewabilityEvent =
            analyticsEventBuilder.createNonViewabilityEvent(unitComponentTokens, impression.getLoggingContext());
        analyticsLogger.reportEvent(nonViewabilityEvent);
        break;

      case FEED_UNIT_HEIGHT:
        final HoneyClientEvent unitHeightEvent =
            analyticsEventBuilder.createFeedUnitHeightEvent(unitComponentTokens, impression.getHeight());
        analyticsLogger.reportEvent(unitHeightEvent);
        break;

      case FEED_UNIT_SEEN:
        final HoneyClientEvent unitSeenEvent = analyticsEventBuilder.createFeedUnitSeenEvent(
            unitComponentTokens, impression.isFullySeen(), impression.getSeenHeight());
        analyticsLogger.reportEvent(unitSeenEvent);
        break;

      // Every type built by this controller has a case above; any other type throws.
      default:
        throw new UnsupportedOperationException();
    }
  }

  // Shows the sponsored impression as a toast for employees on internal builds when the pref is on.
  private void showDebugToast(FeedUnitImpression sponsoredImpression) {
    // Three gates are checked in order: the preference, which defaults to false, an internal
    // build, and a logged-in employee user. The user provider is queried twice.
    if (prefs.getBoolean(FeedPrefKeys.SHOW_NUX_DEV_TOAST, false)) {
      if (BuildConstants.isInternalBuild()) {
          if (userProvider.get() != null && userProvider.get().isEmployee()) {
              toaster.show(new ToastBuilder(sponsoredImpression.toString()));
          }
      }
    }
  }

  /**
   * Synchronized so the read, increment and write of a counter cannot interleave between threads,
   * which would give two impressions the same ID. The counter used depends on the impression type.
   */
  private synchronized void assignImpressionId(FeedUnitImpression impression) {
    final PrefKey prefKey;

    // Only viewport and sponsored impressions have a counter key; any other type throws.
    switch(impression.getType()) {
      case VIEWPORT_IMPRESSION:
        prefKey = FeedUnitImpressionPrefKeys.viewportKey;
        break;
      case SPONSORED_IMPRESSION:
        prefKey = FeedUnitImpressionPrefKeys.sponsoredKey;
        break;
      default:
        throw new UnsupportedOperationException();
    }

    // A stored 0, either never set or cleared, triggers a random seed: 0 to 32767 shifted left 16
    // gives a multiple of 65536. For example, a random value of 0.5 gives 16384 << 16 =
    // 1073741824, which becomes this ID. The stored value then becomes 1073741825, the next ID.
    int imp = prefs.getInt(prefKey, 0);
    if (imp == 0) {
      imp = ((int) (Math.random() * 32768)) << 16;
    }
    // The stored value is always the next ID to hand out. Starting from the largest seed,
    // 2147418112, after 65535 increments the next +1 wraps to Integer.MIN_VALUE.
    prefs.edit()
        .putInt(prefKey, imp + 1)
        .commit();
    impression.setImpressionId(imp);
  }
}
