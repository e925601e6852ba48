/*
 * Decides whether the profile picture suggestion bubble may show. It is eligible only while it
 * holds profile photo fields whose id is not null, and it answers to the TIMELINE trigger alone.
 * The one piece of state is the photo fields field: setProfilePhotoFields writes it and
 * getInterstitialState reads it, so the fields must be set before eligibility is asked. It keeps
 * no saved state, adds no logging parameters and asks for no delay.
 */
package com.facebook.timeline.header;

import android.os.Parcelable;

import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The bubble on the owner's own timeline that suggests updating the profile picture. The header
 * hands it the profile photo it shows; it may show for the timeline trigger while it has one.
 */
public class ProfilePictureNuxBubbleInterstitialController implements InterstitialController {
  /**
   * Package-visible, so code in this package can use the same id that getInterstitialId reports.
   */
  static final String INTERSTITIAL_ID = "3336";

  @Nullable
  private FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields profilePhotoFields;

  @Inject
  public ProfilePictureNuxBubbleInterstitialController() {
  }

  /**
   * The injector is not consulted: each call builds a new controller with its own empty photo
   * fields.
   */
  public static ProfilePictureNuxBubbleInterstitialController getInstance(InjectorLike injector) {
    return new ProfilePictureNuxBubbleInterstitialController();
  }

  /**
   * Passing null makes the controller ineligible until fields with an id are set again.
   */
  public void setProfilePhotoFields(
      @Nullable FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields fields) {
    this.profilePhotoFields = fields;
  }

  @Override
  public String getInterstitialId() {
    return INTERSTITIAL_ID;
  }

  @Override
  public InterstitialController.InterstitialControllerState getInterstitialState(
      InterstitialTrigger trigger) {
    // Both the object and its id are needed, so fields whose getId() returns null still give
    // INELIGIBLE. The trigger argument does not affect the answer.
    return profilePhotoFields != null && profilePhotoFields.getId() != null
        ? InterstitialController.InterstitialControllerState.ELIGIBLE
        : InterstitialController.InterstitialControllerState.INELIGIBLE;
  }

  @Override
  public ImmutableList<InterstitialTrigger> getTriggers() {
    return ImmutableList.of(new InterstitialTrigger(InterstitialTrigger.Action.TIMELINE));
  }

  @Nullable
  @Override
  public Class<? extends Parcelable> getStateClass() {
    // With no state class there is nothing to restore, so onRestoreState below does nothing.
    return null;
  }

  @Override
  public void onRestoreState(Parcelable state) {
  }

  @Override
  public ImmutableMap<String, String> getLoggingParams() {
    return ImmutableMap.of();
  }

  @Override
  public long getMinDelayMillis() {
    return 0;
  }
}
