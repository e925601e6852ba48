/*
 * Chooses which adaptive image quality config applies by asking the experiment controller about
 * three experiments in a fixed priority order, then caches the answer. getConfig registers all
 * three experiments on each call and re-queries the controller only when REFRESH_INTERVAL_MS has
 * passed since the last query. Between queries it returns the cached config. mCachedConfig and
 * mLastRefreshMs are the state carried from one getConfig call to the next.
 */
package com.facebook.photos.adaptiveimagequality.experiment;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdaptiveImageQualityQEConfigProvider {

  /**
   * 1000 * 10 gives 10,000 ms between controller queries.
   */
  private static final long REFRESH_INTERVAL_MS = 1000 * 10;

  private static AdaptiveImageQualityQEConfigProvider sInstance;

  private final QuickExperimentController mQuickExperimentController;
  private final AdaptiveImageQualityQuickExperiment0910 mExperiment0910;
  private final AdaptiveImageQualityQuickExperiment11 mExperiment11;
  private final AdaptiveImageQualityQuickExperiment121314 mExperiment121314;

  private final MonotonicClock mClock;

  private BaseAdaptiveImageQualityQuickExperiment.Config mCachedConfig;
  /**
   * This starts at 0. If the clock reads 5,000 ms on the first call, then 5,000 - 0 < 10,000, so
   * the call returns the still-null cache without asking the controller.
   */
  private long mLastRefreshMs;

  private static AdaptiveImageQualityQEConfigProvider createInstance(InjectorLike injectorLike) {
    // Each experiment comes from its own getInstance, so this provider holds the same shared
    // instances that other callers get.
    return new AdaptiveImageQualityQEConfigProvider(
        injectorLike.getInstance(QuickExperimentController.class),
        
            AdaptiveImageQualityQuickExperiment0910.getInstance(injectorLike),
        
            AdaptiveImageQualityQuickExperiment11.getInstance(injectorLike),
        
            AdaptiveImageQualityQuickExperiment121314.getInstance(injectorLike),
        (MonotonicClock)
            RealtimeSinceBootClockMethodAutoProvider.getInstance(injectorLike));
  }

  public static AdaptiveImageQualityQEConfigProvider getInstance(
      @Nullable InjectorLike injectorLike) {
    synchronized (AdaptiveImageQualityQEConfigProvider.class) {
      if (sInstance == null && injectorLike != null) {
        ScopeSet $ss = ScopeSet.get();
        byte $state = $ss.getScope();
        try {
          SingletonScope $singletonScope =
              injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack $injector = $singletonScope.enterScope();
          try {
            sInstance = createInstance(injectorLike.getInjector());
          } finally {
            $singletonScope.exitScope($injector);
          }
        } finally {
          $ss.exitScope($state);
        }
      }
    }

    return sInstance;
  }

  @Inject
  public AdaptiveImageQualityQEConfigProvider(
      QuickExperimentController quickExperimentController,
      AdaptiveImageQualityQuickExperiment0910 experiment0910,
      AdaptiveImageQualityQuickExperiment11 experiment11,
      AdaptiveImageQualityQuickExperiment121314 experiment121314,
      MonotonicClock clock) {

    mQuickExperimentController = quickExperimentController;
    mExperiment0910 = experiment0910;
    mExperiment11 = experiment11;
    mExperiment121314 = experiment121314;
    mClock = clock;
  }

  /**
   * Does nothing when there is no controller. Otherwise all three experiments are registered again
   * on every getConfig call, before any cache check.
   */
  private void registerExperiments() {
    if (mQuickExperimentController != null) {
      mQuickExperimentController.registerExperiment(mExperiment0910);
      mQuickExperimentController.registerExperiment(mExperiment11);
      mQuickExperimentController.registerExperiment(mExperiment121314);
    }
  }

  @Nullable
  public BaseAdaptiveImageQualityQuickExperiment.Config getConfig() {
    registerExperiments();

    // The experiments are read again at most once per refresh interval.
    if (mClock == null || mClock.now() - mLastRefreshMs < REFRESH_INTERVAL_MS) {
      // A null clock takes this branch on every call, so the controller is never queried and the
      // cache is never filled.
      return mCachedConfig;
    }

    // With no controller, mCachedConfig is never assigned, so this always returns null.
    if (mQuickExperimentController == null) {
      return mCachedConfig;
    }

    // The timestamp is stored before querying, so even when no experiment is active the next 10
    // seconds skip the controller. This reads the clock a second time, so the stored value can be
    // slightly later than the one checked above.
    mLastRefreshMs = mClock.now();

    // The first experiment whose config is non-null and active wins, in the order 0910, then 11,
    // then 121314. For example, if both 11 and 121314 are active, the 11 config is cached and
    // returned.
    BaseAdaptiveImageQualityQuickExperiment.Config config0910 =
        
            mQuickExperimentController.getConfig(mExperiment0910);
    if (config0910 != null && config0910.active) {
      mCachedConfig = config0910;
      return mCachedConfig;
    }

    BaseAdaptiveImageQualityQuickExperiment.Config config11 =
        
            mQuickExperimentController.getConfig(mExperiment11);
    if (config11 != null && config11.active) {
      mCachedConfig = config11;
      return mCachedConfig;
    }

    BaseAdaptiveImageQualityQuickExperiment.Config config121314 =
        
            mQuickExperimentController.getConfig(mExperiment121314);
    if (config121314 != null && config121314.active) {
      mCachedConfig = config121314;
      return mCachedConfig;
    }

    // The cache is cleared here, so this call and calls in the next 10 seconds return null.
    mCachedConfig = null;
    return null;
  }
}
