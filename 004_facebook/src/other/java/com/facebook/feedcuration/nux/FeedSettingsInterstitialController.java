/*
 * Decides whether the feed settings nux interstitial may show, delegating each decision to
 * FeedSettingsMainTabNuxController. getTriggers registers two trigger actions, unfollow in NFX and
 * "more" tab navigation, and getState maps each action to the matching check on that controller.
 * The result of that check picks ELIGIBLE or INELIGIBLE. The interstitial carries no content
 * parcel, adds no logging parameters and has priority zero. runUnfollowAction and
 * runTabNavigationAction forward the two user actions to the same controller.
 */
package com.facebook.feedcuration.nux;

import android.os.Parcelable;

import com.facebook.interstitial.manager.AbstractActivityContentInterstitialController;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Interstitial controller for the feed settings nux.
 */
@Singleton
public class FeedSettingsInterstitialController
    implements AbstractActivityContentInterstitialController, InterstitialController {

  private boolean enabled = false;
  private final FeedSettingsMainTabNuxController mainTabNuxController;

  @Inject
  public FeedSettingsInterstitialController(FeedSettingsMainTabNuxController mainTabNuxController) {
    this.mainTabNuxController = mainTabNuxController;
  }

  @Override
  public final String getInterstitialId() {
    return "2461";
  }

  @Override
  public final Class<? extends Parcelable> getContentParcelClass() {
    // A null content class goes with onDataReceived ignoring its argument.
    return null;
  }

  @Override
  public final void onDataReceived(@Nullable Parcelable content) {
    // No content is used by this interstitial.
  }

  @Override
  public final InterstitialControllerState getState(InterstitialTrigger trigger) {
    // Starts false, so any action other than the two handled cases yields INELIGIBLE.
    boolean shouldRunNuxOnStoryAction = false;
    switch (trigger.action) {
      case UNFOLLOW_IN_NFX:
        // Eligibility for this action is decided entirely by the nux controller's boolean result.
        shouldRunNuxOnStoryAction = mainTabNuxController.runUnfollowAction();
        break;
      case TAB_NAVIGATION_MORE:
        shouldRunNuxOnStoryAction = mainTabNuxController.runTabNavigationAction();
        break;
      default:
        break;
    }
    return shouldRunNuxOnStoryAction
        ? InterstitialControllerState.ELIGIBLE
        : InterstitialControllerState.INELIGIBLE;
  }

  @Override
  public final ImmutableList<InterstitialTrigger> getTriggers() {
    // These two actions are the same ones getState handles; another trigger added here without a
    // new case would always be INELIGIBLE.
    return ImmutableList.of(
        new InterstitialTrigger(InterstitialTrigger.Action.UNFOLLOW_IN_NFX, (byte) 0),
        new InterstitialTrigger(InterstitialTrigger.Action.TAB_NAVIGATION_MORE, (byte) 0));
  }

  @Override
  public final ImmutableMap<String, String> getLoggingParams() {
    return ImmutableMap.of();
  }

  @Override
  public final long getPriority() {
    return 0l;
  }

  public final void runUnfollowAction() {
    // Tells the nux controller an unfollow happened; this differs from getState, which calls
    // runUnfollowAction on that controller to decide eligibility.
    mainTabNuxController.onUnfollowAction();
  }

  public final void runTabNavigationAction() {
    // Tells the nux controller of a tab navigation, separately from the eligibility check made in
    // getState.
    mainTabNuxController.onTabNavigationAction();
  }
}
