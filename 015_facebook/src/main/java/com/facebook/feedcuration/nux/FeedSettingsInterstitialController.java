/*
 * Decides whether the feed settings NUX interstitial may show, and hands every decision and side
 * effect to the injected main-tab NUX controller. The interstitial framework calls getTriggers to
 * learn the two actions it listens for. It then calls getInterstitialState with a fired trigger to
 * ask for eligibility. Configuration changes, resets and dismissal are forwarded to the same
 * controller, which keeps the shown state. This class restores no saved state and supplies no
 * intent, delay or logging data.
 */
package com.facebook.feedcuration.nux;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Parcelable;

import com.facebook.interstitial.manager.AbstractActivityContentInterstitialController;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedSettingsInterstitialController
    implements AbstractActivityContentInterstitialController, InterstitialController {

  /**
   * Only source of eligibility and shown state; each lifecycle call below forwards to it.
   */
  private final FeedSettingsMainTabNuxController mainTabNuxController;
  private boolean shown = false;

  @Inject
  public FeedSettingsInterstitialController(
      FeedSettingsMainTabNuxController mainTabNuxController) {
    this.mainTabNuxController = mainTabNuxController;
  }

  @Override
  public String getInterstitialId() {
    return "2461";
  }

  @Override
  public Class<? extends Parcelable> getStateClass() {
    return null;
  }

  @Override
  public void onRestoreState(Parcelable data) {
  }

  @Override
  public InterstitialControllerState getInterstitialState(InterstitialTrigger trigger) {
    // Starts false, so any trigger action other than the two handled cases yields INELIGIBLE.
    boolean eligible = false;
    switch (trigger.action) {
      case UNFOLLOW_IN_NFX:
        eligible = mainTabNuxController.isEligibleForUnfollowInNfx();
        break;
      case TAB_NAVIGATION_MORE:
        eligible = mainTabNuxController.isEligibleForMoreTab();
        break;
    }

    return eligible ?
        InterstitialController.InterstitialControllerState.ELIGIBLE :
        InterstitialController.InterstitialControllerState.INELIGIBLE;
  }

  @Override
  public ImmutableList<InterstitialTrigger> getTriggers() {
    // Must stay in step with the switch in getInterstitialState: an action listed here but not
    // handled there is always ineligible.
    return ImmutableList.of(
        new InterstitialTrigger(InterstitialTrigger.Action.UNFOLLOW_IN_NFX),
        new InterstitialTrigger(InterstitialTrigger.Action.TAB_NAVIGATION_MORE));
  }

  @Override
  public Intent getIntent(Context context) {
    return null;
  }

  @Override
  public long getMinDelayMillis() {
    return 0;
  }

  @Override
  public ImmutableMap<String, String> getLoggingParams() {
    return ImmutableMap.of();
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // We don't need to do anything here
  }

  @Override
  public void onConfigurationChanged(Activity activity, Configuration currentConfig) {
    // Only forwards the configuration; the activity argument is not used.
    mainTabNuxController.onConfigurationChanged(currentConfig);
  }

  @Override
  public void reset() {
    mainTabNuxController.reset();
  }

  /**
   * The NUX was seen and closed: the main-tab NUX controller records it, so it is not shown again.
   */
  public void onInterstitialDismissed() {
    mainTabNuxController.markShown();
  }
}
