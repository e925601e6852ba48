/*
 * Interstitial tip that shows a blue tooltip on the composer's privacy selector text. After
 * injection, initialize supplies the views, providers and pref key. The interstitial manager then
 * reads getTriggers and getInterstitialState and calls show or hide. detach drops the view and
 * provider references. The tooltip field is shared by show, the runnable that show posts, and
 * hide. handleEvent never requests an action, so show and hide run only through the interstitial
 * interface.
 */
package com.facebook.composer.tip;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.composer.ComposerDataProviders$ConfigurationProvider;
import com.facebook.composer.ComposerDataProviders$PrivacyDataProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerInterstitialTip;
import com.facebook.composer.ComposerSubmitEnabledController;
import com.facebook.composer.ComposerTip$Action;
import com.facebook.composer.privacy.ComposerFixedPrivacyData;
import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;
import com.facebook.composer.privacy.ComposerFixedPrivacyData$FixedPrivacyType;
import com.facebook.fbui.tooltip.Tooltip$Theme;

/**
 * A tooltip that educates the user on the composer audience chooser.
 */
public class AudienceTypeaheadNuxBubbleInterstitialController
    implements ComposerInterstitialTip {

  /**
   * Injected at construction, unlike the context and providers, which arrive later through
   * initialize.
   */
  private final Resources resources;
  private Context context;
  private ViewGroup container;
  private ComposerDataProviders$PrivacyDataProvider privacyDataProvider;
  private ComposerDataProviders$ConfigurationProvider configurationProvider;
  private ComposerSubmitEnabledController submitEnabledController;
  private final TipSeenTracker tipSeenTracker;
  /**
   * Set by show and cleared by hide; the posted runnable reads it when it runs.
   */
  Tooltip tooltip;

  @Inject
  public AudienceTypeaheadNuxBubbleInterstitialController(
      Resources resources,
      TipSeenTracker tipSeenTracker) {
    this.resources = resources;
    this.tipSeenTracker = tipSeenTracker;
  }

  /**
   * Must run before eligibility is queried. Until then the privacy data provider is null, so
   * getControllerState reports INELIGIBLE and show and hide throw.
   */
  public void initialize(
      Context context,
      ViewGroup container,
      ComposerDataProviders$ConfigurationProvider configurationProvider,
      ComposerDataProviders$PrivacyDataProvider privacyDataProvider,
      ComposerSubmitEnabledController submitEnabledController) {
    this.context = context;
    this.container = container;
    this.privacyDataProvider = privacyDataProvider;
    this.configurationProvider = configurationProvider;
    this.submitEnabledController = submitEnabledController;
    // The pref key comes from this class's entry in ComposerInterstitialControllers, so the
    // tracker reads and writes this tip's own seen flag.
    tipSeenTracker.setPrefKey(
        ComposerInterstitialControllers.forControllerClass(getClass()).prefKey);
  }

  /**
   * A non-null privacy provider shows that initialize has run and detach has not run since.
   */
  private boolean hasPrivacyDataProvider() {
    return privacyDataProvider != null;
  }

  @Override
  public void detach() {
    // After detach, getInterstitialState returns INELIGIBLE, and show and hide fail their
    // checkState with IllegalStateException.
    context = null;
    container = null;
    privacyDataProvider = null;
    configurationProvider = null;
  }

  @Override
  public void show() {
    Preconditions.checkState(hasPrivacyDataProvider());
    // Each show builds a new tooltip rather than reusing one.
    tooltip = new Tooltip(context);
    tooltip.setAutoHideDelay(-1);
    // Anchored to the selectable_privacy_text view found inside the container.
    tooltip.setAnchorView(container.findViewById(R.id.selectable_privacy_text));
    tooltip.setDescription(
        resources.getString(R.string.composer_audience_selector_education_text));
    tooltip.setTheme(Tooltip$Theme.BLUE);
    // The show is posted, so hide can dismiss and clear the tooltip before the runnable
    // runs; the null check covers that case.
    container.post(new Runnable() {
      @Override
      public void run() {
        if (tooltip != null) {
          tooltip.show();
        }
      }
    });
  }

  @Override
  public void hide(boolean markAsSeen) {
    Preconditions.checkState(hasPrivacyDataProvider());
    // Any existing tooltip is dismissed and dropped whichever way markAsSeen is set.
    if (tooltip != null) {
      tooltip.dismiss();
      tooltip = null;
    }
    // Only markAsSeen records the tip as seen; false just removes it so it can appear again.
    if (markAsSeen) {
      tipSeenTracker.markSeen();
    }
  }

  @Override
  public String getInterstitialId() {
    // The interstitial id comes from the same registry entry as the pref key.
    return ComposerInterstitialControllers.forControllerClass(getClass()).interstitialId;
  }

  public ImmutableList<InterstitialTrigger> getTriggers() {
    // Only the COMPOSER trigger is offered.
    return ImmutableList.of(new InterstitialTrigger(InterstitialTrigger.Action.COMPOSER));
  }

  public InterstitialController.InterstitialControllerState getInterstitialState(
      InterstitialTrigger trigger) {
    // Eligible only while the tip is unseen, submit is disabled, the privacy is not fixed
    // and the composer is not editing an existing post.
    if (!hasPrivacyDataProvider()) {
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }

    // Once the tip has been seen, or while submit is enabled, the privacy data is never read.
    if (!tipSeenTracker.shouldShow() || submitEnabledController.isSubmitEnabled()) {
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }

    ComposerPrivacyData audienceData = privacyDataProvider.getPrivacyData();

    // For example, fixedPrivacyData null with a composerType other than EDIT gives ELIGIBLE. With
    // EDIT it gives INELIGIBLE. A fixed type other than NONE gives INELIGIBLE without composerType
    // being read.
    return audienceData.fixedPrivacyData == null ||
           audienceData.fixedPrivacyData.fixedPrivacyType == ComposerFixedPrivacyData$FixedPrivacyType.NONE ?
        configurationProvider.getConfiguration().composerType == ComposerType.EDIT ?
            InterstitialController.InterstitialControllerState.INELIGIBLE
            : InterstitialController.InterstitialControllerState.ELIGIBLE
        : InterstitialController.InterstitialControllerState.INELIGIBLE;
  }

  public Class<? extends Parcelable> getStateClass() {
    // No saved state class is declared, and onRestoreState ignores whatever it is given.
    return null;
  }

  public void onRestoreState(Parcelable state) {
  }

  @Override
  public Intent getIntent(Context context) {
    // No intent is returned; the tip is drawn in place inside the composer.
    return null;
  }

  public ImmutableMap<String, String> getLoggingParams() {
    return ImmutableMap.of();
  }

  public long getMinDelayMillis() {
    // Zero minimum delay.
    return 0L;
  }

  @Override
  public ComposerTip$Action handleEvent(ComposerEvent event) {
    // Composer events never show or hide this tip.
    return ComposerTip$Action.NONE;
  }

  public static AudienceTypeaheadNuxBubbleInterstitialController getInstance(
      InjectorLike injector) {
    // Each call builds a new controller.
    return createFromInjector(injector);
  }

  private static AudienceTypeaheadNuxBubbleInterstitialController createFromInjector(
      InjectorLike injector) {
    return new AudienceTypeaheadNuxBubbleInterstitialController(
        ResourcesMethodAutoProvider.getInstance(injector),
        TipSeenTracker.getInstance(injector));
  }
}
