package com.facebook.saved.common.nux;

import android.os.Parcelable;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.interstitial.prefs.InterstitialPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.saved.gating.feature.SavedBookmarksNuxQuickExperiment;
import com.facebook.saved.prefs.SavedPrefKeys;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The NUX that points at the Saved bookmark on the bookmarks tab. Saving an item dismisses it for
 * good (SavedEventHandler calls onItemSaved); until then it is eligible when it has not been shown
 * within the experiment's minimum duration, in seconds.
 */
public class SavedBookmarksNuxInterstitialController implements InterstitialController {
  private final QuickExperimentController quickExperimentController;
  private final SavedBookmarksNuxQuickExperiment savedBookmarksNuxQuickExperiment;
  private final FbSharedPreferences fbSharedPreferences;
  private final Clock clock;

  /**
   * Not cached: every call builds a new controller; its state is kept in the prefs.
   */
  public static SavedBookmarksNuxInterstitialController getInstance(InjectorLike injector) {
    return new SavedBookmarksNuxInterstitialController(
        QuickExperimentControllerImpl.getInstance(injector),
        SavedBookmarksNuxQuickExperiment.getInstance(injector),
        FbSharedPreferencesImpl.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public SavedBookmarksNuxInterstitialController(
      QuickExperimentController quickExperimentController,
      SavedBookmarksNuxQuickExperiment savedBookmarksNuxQuickExperiment,
      FbSharedPreferences fbSharedPreferences,
      Clock clock) {
    this.quickExperimentController = quickExperimentController;
    this.savedBookmarksNuxQuickExperiment = savedBookmarksNuxQuickExperiment;
    this.fbSharedPreferences = fbSharedPreferences;
    this.clock = clock;
  }

  /**
   * The viewer has found saving: the NUX is not shown again.
   */
  public final void onItemSaved() {
    fbSharedPreferences.edit().putBoolean(SavedPrefKeys.BOOKMARKS_NUX_DISMISSED, true).commit();
  }

  @Override
  public final String getInterstitialId() {
    return "saved_bookmarks_nux";
  }

  @Override
  public final InterstitialControllerState getInterstitialState(InterstitialTrigger trigger) {
    if (fbSharedPreferences.getBoolean(SavedPrefKeys.BOOKMARKS_NUX_DISMISSED, false)) {
      return InterstitialControllerState.INELIGIBLE;
    }
    // 0, the default, means the NUX has not been shown yet.
    long lastImpressionTime = fbSharedPreferences.getLong(
        InterstitialPrefKeys.getLastImpressionTimeKey(getInterstitialId()), 0L);
    long minimumDurationMillis =
        (
            quickExperimentController.getConfig(savedBookmarksNuxQuickExperiment))
            .getMinimumDuration() * 1000L;
    return lastImpressionTime == 0L || clock.now() >= lastImpressionTime + minimumDurationMillis
        ? InterstitialControllerState.ELIGIBLE
        : InterstitialControllerState.INELIGIBLE;
  }

  @Override
  public final ImmutableList<InterstitialTrigger> getTriggers() {
    return ImmutableList.of(new InterstitialTrigger(InterstitialTrigger.Action.TAB_NAVIGATION_MORE));
  }

  @Override
  @Nullable
  public final Class<? extends Parcelable> getStateClass() {
    return null;
  }

  @Override
  public final void onRestoreState(Parcelable state) {
  }

  @Override
  public final ImmutableMap<String, String> getLoggingParams() {
    return ImmutableMap.of();
  }

  @Override
  public final long getMinDelayMillis() {
    return 0L;
  }
}
