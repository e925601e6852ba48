/*
 * Decides whether a NUX bubble about the audience selector may be shown as a composer
 * interstitial, and draws it just below the privacy container. setup must run first: it supplies
 * the context, container and composer data providers, and binds the seen tracker to this tip's
 * preference key. The interstitial manager then calls getState for the COMPOSER trigger, show to
 * attach the bubble, and onDismissed to remove it and record it as seen. reset drops the
 * providers, after which getState reports INELIGIBLE and show or onDismissed fail their state
 * checks.
 */
package com.facebook.composer.tip;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.composer.ComposerDataProviders.CompositionProvider;
import com.facebook.composer.ComposerDataProviders.ConfigurationProvider;
import com.facebook.composer.ComposerDataProviders.PrivacyDataProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerInterstitialTip;
import com.facebook.composer.ComposerSubmitEnabledController;
import com.facebook.composer.ComposerTip;
import com.facebook.composer.privacy.ComposerFixedPrivacyData.FixedPrivacyType;
import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialController.InterstitialControllerState;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.nux.ui.NuxBubbleView;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;

/**
 * Shows a NUX bubble below the composer privacy selector.
 */
public class AudienceTypeaheadNuxBubbleInterstitialController implements ComposerInterstitialTip {
  private final TipSeenTracker tipSeenTracker;
  private final Resources resources;

  private Context context;
  private ViewGroup container;
  private NuxBubbleView nuxBubble;
  private ConfigurationProvider configurationProvider;
  private CompositionProvider compositionProvider;
  private PrivacyDataProvider privacyDataProvider;
  private ComposerSubmitEnabledController submitEnabledController;

  /**
   * Each call builds a fresh controller from the injector's Resources and TipSeenTracker;
   * getInstance does not cache it.
   */
  private static AudienceTypeaheadNuxBubbleInterstitialController createFromInjector(InjectorLike injector) {
    return new AudienceTypeaheadNuxBubbleInterstitialController(
        ResourcesMethodAutoProvider.getInstance(injector),
        TipSeenTracker.getInstance(injector));
  }

  public static AudienceTypeaheadNuxBubbleInterstitialController getInstance(
      InjectorLike injector) {
    return createFromInjector(injector);
  }

  @Inject
  public AudienceTypeaheadNuxBubbleInterstitialController(
      Resources resources,
      TipSeenTracker tipSeenTracker) {
    this.resources = resources;
    this.tipSeenTracker = tipSeenTracker;
  }

  /**
   * Set up with all providers and listeners needed to show the tip.
   *
   * @param context The context is used only to create the backing view.
   * @param container The container is the view group where the tip will be attached.
   */
  public void setup(
      Context context,
      ViewGroup container,
      ConfigurationProvider configurationProvider,
      CompositionProvider compositionProvider,
      PrivacyDataProvider privacyDataProvider,
      ComposerSubmitEnabledController submitEnabledController) {
    this.context = context;
    this.container = container;
    this.compositionProvider = compositionProvider;
    this.privacyDataProvider = privacyDataProvider;
    this.configurationProvider = configurationProvider;
    this.submitEnabledController = submitEnabledController;
    // The preference key and getInterstitialId both come from the same per-class entry in
    // ComposerInterstitialControllers, so the seen flag and the interstitial id stay paired.
    tipSeenTracker.setPrefKey(ComposerInterstitialControllers.forControllerClass(getClass()).prefKey);
  }

  private boolean hasPrivacyProvider() {
    return privacyDataProvider != null;
  }

  @Override
  public void reset() {
    privacyDataProvider = null;
    compositionProvider = null;
    configurationProvider = null;
    container = null;
    context = null;
  }

  @Override
  public String getInterstitialId() {
    return ComposerInterstitialControllers.forControllerClass(getClass()).interstitialId;
  }

  public ImmutableList<InterstitialTrigger> getTriggers() {
    return ImmutableList.of(new InterstitialTrigger(InterstitialTrigger.Action.COMPOSER));
  }

  public InterstitialControllerState getState(InterstitialTrigger trigger) {
    // This guards the dereferences below. A controller that was never set up, or was reset, has no
    // privacy provider and is never eligible.
    if (!hasPrivacyProvider()) {
      return InterstitialControllerState.INELIGIBLE;
    }

    // The tip is ineligible once it has been seen, and also while the post can already be
    // submitted.
    if (!tipSeenTracker.shouldShow() || submitEnabledController.isSubmitEnabled()) {
      return InterstitialControllerState.INELIGIBLE;
    }

    ComposerPrivacyData privacyData = privacyDataProvider.getPrivacyData();
    // Any fixed privacy type other than NONE makes the tip ineligible; a null fixedPrivacyData
    // passes this check.
    if (privacyData.fixedPrivacyData != null
        && privacyData.fixedPrivacyData.fixedPrivacyType != FixedPrivacyType.NONE) {
      return InterstitialControllerState.INELIGIBLE;
    }

    // The EDIT composer type never gets the tip.
    if (configurationProvider.getConfiguration().composerType == ComposerType.EDIT) {
      return InterstitialControllerState.INELIGIBLE;
    }

    return InterstitialControllerState.ELIGIBLE;
  }

  @Override
  public void show() {
    // Throws IllegalStateException if setup has not run or reset has cleared the providers.
    Preconditions.checkState(hasPrivacyProvider());
    nuxBubble = new NuxBubbleView(context);
    nuxBubble.setBubbleBody(resources.getString(R.string.composer_audience_selector_education_text));
    nuxBubble.setNubPosition(1);

    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.BELOW, R.id.composer_privacy_container);
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    // The margin starts at zero and is decreased, so it ends negative and pulls the bubble up over
    // the privacy container. With dimensions of 10 px and 6 px it becomes -16 px.
    layoutParams.topMargin -=
        resources.getDimensionPixelSize(R.dimen.nux_bubble_top_margin) +
        resources.getDimensionPixelSize(R.dimen.composer_audience_education_overlap);
    nuxBubble.setLayoutParams(layoutParams);

    nuxBubble.attachTo(container);
  }

  @Override
  public void onDismissed(boolean dismissSucceeded) {
    Preconditions.checkState(hasPrivacyProvider());
    // Removal is skipped when no bubble is attached, so dismissing twice does nothing extra.
    if (nuxBubble != null) {
      nuxBubble.remove();
      nuxBubble = null;
    }

    // Only a successful dismissal marks the tip seen. Otherwise shouldShow stays true and the tip
    // can be offered again.
    if (dismissSucceeded) {
      // Track that we have shown the privacy NUX bubble.
      tipSeenTracker.markSeen();
    }
  }

  /**
   * This tip keeps no parcelable state and launches no activity, so these methods return null and
   * restoreState ignores its argument.
   */
  public Class<? extends Parcelable> getParcelableClass() {
    return null;
  }

  public void restoreState(Parcelable savedState) {
    // do nothing
  }

  public Intent getIntent(Context context) {
    return null;
  }

  /**
   * No composer event requests this tip; it is driven only through the interstitial manager.
   */
  @Override
  public ComposerTip.Action getAction(ComposerEvent event) {
    return ComposerTip.Action.NONE;
  }

  public ImmutableMap<String, String> getExtras() {
    return ImmutableMap.of();
  }

  public long getPriority() {
    return 0;
  }
}
