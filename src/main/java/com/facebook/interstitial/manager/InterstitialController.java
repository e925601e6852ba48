package com.facebook.interstitial.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/**
 * One interstitial (a nux bubble, a tip, a full screen): the triggers it answers, whether it may
 * show now, and the state the server sends for it.
 */
public interface InterstitialController {

  /**
   * Whether the interstitial may show for a trigger.
   */
  enum InterstitialControllerState {
    ELIGIBLE,
    INELIGIBLE
  }

  /**
   * The id the server and the impression tracker know this interstitial by.
   */
  String getInterstitialId();

  InterstitialControllerState getInterstitialState(InterstitialTrigger trigger);

  /**
   * The triggers this interstitial answers.
   */
  ImmutableList<InterstitialTrigger> getTriggers();

  /**
   * The class of the state the server sends for this interstitial, or null when it sends none.
   */
  @Nullable
  Class<? extends Parcelable> getStateClass();

  /**
   * Takes the state the server sent (of the state class).
   */
  void onRestoreState(Parcelable state);

  /**
   * The screen the interstitial opens, or null when it opens none.
   */
  @Nullable
  default Intent getIntent(Context context) {
    return null;
  }

  /**
   * Extra parameters logged with the interstitial's events.
   */
  ImmutableMap<String, String> getLoggingParams();

  /**
   * The least time, in ms, between two showings.
   */
  long getMinDelayMillis();
}
