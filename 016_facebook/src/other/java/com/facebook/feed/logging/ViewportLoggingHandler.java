/*
 * Turns viewport enter and exit events for feed models into impression, duration and VPV logs.
 * onEnterViewport stores the current time as the unit's start time through the helper and logs an
 * impression. onExitViewport reads that start time back and computes how long the unit was
 * visible. It may log that duration, then logs a VPV and marks the unit seen once the duration
 * reaches the threshold. The threshold and flags are fixed at construction from the experiment
 * config, the unseen-feed override and a provider. Models may be a FeedEdge or a FeedUnit, and
 * anything else is ignored.
 */
package com.facebook.feed.logging;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.feed.annotations.IsVpvDurationLoggingEnabled;
import com.facebook.feed.feature.VpvLoggingExperiment;
import com.facebook.feed.feature.VpvLoggingExperiment$Config;
import com.facebook.feed.unseen.UnseenOnlyFeedController;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Handler for logging VPVs.
 *
 * A VPV will be logged when:
 * - the unit has been shown for at least the minimum visible duration
 *   (from the experiment config or the unseen feed override)
 * - the unit has not been seen yet, unless logging for seen units is enabled
 */
@Singleton
public class ViewportLoggingHandler implements FeedLoggingHandler {
  private static ViewportLoggingHandler instance;

  private final Clock clock;
  private final FeedUnitImpressionLoggerController impressionLoggerController;
  private final QuickExperimentController quickExperimentController;
  private final ViewportLoggingHelper viewportLoggingHelper;
  private final int minVisibleDurationMs;
  private final boolean loggingForSeenUnits;
  private final VpvLoggingExperiment vpvLoggingExperiment;
  private final VpvLoggingExperiment$Config vpvLoggingConfig;
  private final boolean durationLoggingEnabled;

  /**
   * Builds the singleton lazily under a class lock, inside the singleton scope, so its
   * dependencies resolve in that scope. A null injector before the first creation returns null,
   * and once the instance exists the injector is ignored.
   */
  public static ViewportLoggingHandler getInstance(@Nullable InjectorLike injector) {
    synchronized (ViewportLoggingHandler.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The scopes are exited in finally blocks in the reverse order of entry, so a failure in
        // create still restores both.
        byte b = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = create(injector.getInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(b);
        }
      }
    }

    return instance;
  }

  private static ViewportLoggingHandler create(InjectorLike injectorLike) {
    return new ViewportLoggingHandler(
        SystemClockMethodAutoProvider.getInstance(injectorLike),
        FeedUnitImpressionLoggerController.getInstance(injectorLike),
        injectorLike.getInstance(QuickExperimentController.class),
        VpvLoggingExperiment.getInstance(injectorLike),
        UnseenOnlyFeedController.getInstance(injectorLike),
        ViewportLoggingHelper.getInstance(injectorLike),
        injectorLike.getProviderWithAnnotation(Boolean.class, IsVpvDurationLoggingEnabled.class));
  }

  @Inject
  public ViewportLoggingHandler(
      Clock clock,
      FeedUnitImpressionLoggerController impressionLoggerController,
      QuickExperimentController quickExperimentController,
      VpvLoggingExperiment vpvLoggingExperiment,
      UnseenOnlyFeedController unseenOnlyFeedController,
      ViewportLoggingHelper viewportLoggingHelper,
      @IsVpvDurationLoggingEnabled Provider<Boolean> isDurationLoggingEnabledProvider) {
    this.clock = clock;
    this.impressionLoggerController = impressionLoggerController;
    this.quickExperimentController = quickExperimentController;
    this.viewportLoggingHelper = viewportLoggingHelper;
    this.vpvLoggingExperiment = vpvLoggingExperiment;
    // The config is read once here, so later experiment changes do not reach this instance.
    this.vpvLoggingConfig = this.quickExperimentController.getConfig(vpvLoggingExperiment);
    // The unseen-feed override takes precedence over the experiment's threshold.
    if (unseenOnlyFeedController.hasMinVisibleDurationOverride()) {
      // If there was a minVisibleDurationMs override due to unseen feed, use that
      this.minVisibleDurationMs = unseenOnlyFeedController.getMinVisibleDurationOverrideMs();
    } else {
      this.minVisibleDurationMs = vpvLoggingConfig.getMinVisibleDurationMs();
    }
    this.loggingForSeenUnits = vpvLoggingConfig.shouldLogSeenUnits();
    // Exposure to the experiment is recorded each time a handler is constructed.
    this.quickExperimentController.logExposure(vpvLoggingExperiment);
    // The provider is read only once, so the duration-logging switch is fixed for this instance's
    // lifetime.
    this.durationLoggingEnabled = isDurationLoggingEnabledProvider.get();
  }

  @Override
  public boolean shouldDeferLogging(Object model) {
    // Logging is never deferred; every event is handled at once.
    return false;
  }

  @Override
  public void onEnterViewport(Object model) {
    FeedUnit feedUnit = toFeedUnit(model);
    if (feedUnit != null) {
      // A second enter before an exit overwrites the stored start time with the newer one.
      viewportLoggingHelper.recordDuration(feedUnit, clock.now());
      impressionLoggerController.logImpression(feedUnit);
    }
  }

  @Override
  public void onExitViewport(Object model) {
    FeedUnit feedUnit = toFeedUnit(model);
    if (feedUnit != null) {
      long startTimeMs = viewportLoggingHelper.getDuration(feedUnit);
      // A start time of 0 means none was recorded, and the helper returns 0 for non-story units
      // when all-units logging is off. Nothing is logged in that case.
      if (startTimeMs > 0) {
        // For example, a start of 1000 and a now of 1750 give a duration of 750 ms.
        long duration = clock.now() - startTimeMs;
        logVpvDuration(feedUnit, duration);
        logVpvIfVisible(feedUnit, duration);
      }
    }
  }

  @Override
  public void onPositionUpdated(Object model, int depth) {
    // no-op
  }

  private void logVpvDuration(FeedUnit feedUnit, long duration) {
    if (durationLoggingEnabled) {
      impressionLoggerController.logVpvDuration(feedUnit, duration);
    }
  }

  private void logVpvIfVisible(FeedUnit feedUnit, long duration) {
    // For example, with a 500 ms threshold, 750 ms on an unseen unit logs a VPV and marks it seen.
    // A later 750 ms exit logs again only if loggingForSeenUnits is set.
    if (duration >= minVisibleDurationMs
        && (loggingForSeenUnits || !viewportLoggingHelper.isSeen(feedUnit))) {
      impressionLoggerController.logVpv(feedUnit);
      viewportLoggingHelper.markSeen(feedUnit);
    }
  }

  private FeedUnit toFeedUnit(Object object) {
    // A FeedEdge is unwrapped to its unit. Other types give null, which both viewport callbacks
    // skip.
    return object instanceof FeedEdge
        ? ((FeedEdge) object).getFeedUnit()
        : object instanceof FeedUnit ? (FeedUnit) object : null;
  }
}
