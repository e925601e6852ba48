/*
 * Offers a blue tooltip on the composer's minutiae button in share composers, as an interstitial
 * governed by a quick experiment. bind() must run first: it stores the context, anchor and data
 * providers, and points the tip-seen tracker at this controller's key. detach() clears them all,
 * after which show() and hide() fail their state checks and getEligibility() returns INELIGIBLE.
 * show() builds and displays a new tooltip on each call, logging experiment exposure and an
 * analytics event. Clicking the tooltip notifies the listener, then hides it and marks the tip
 * seen.
 */
package com.facebook.composer.tip;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.composer.ComposerDataProviders.CompositionProvider;
import com.facebook.composer.ComposerDataProviders.ConfigurationProvider;
import com.facebook.composer.ComposerDataProviders.PageDataProvider;
import com.facebook.composer.ComposerDataProviders.TargetDataProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerInterstitialTip;
import com.facebook.composer.ComposerTip.Action;
import com.facebook.composer.capability.ComposerMinutiaeCapability;
import com.facebook.composer.minutiae.abtest.MinutiaeReshareNuxQuickExperiment;
import com.facebook.composer.minutiae.analytics.ActivityPickerAnalyticsLogger;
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

public class MinutiaeNuxBubbleInterstitialController implements ComposerInterstitialTip {
  /**
   * These references are set by bind() and nulled by detach().
   */
  private Context context;
  private View anchorView;
  private ConfigurationProvider configurationProvider;
  private CompositionProvider compositionProvider;
  private TargetDataProvider targetDataProvider;
  private PageDataProvider pageDataProvider;
  /**
   * Called from the tooltip's click handler, which checks for null because detach() clears it.
   */
  MinutiaeNuxBubbleInterstitialController$Listener listener;
  private Tooltip tooltip;
  private final TipSeenTracker tipSeenTracker;
  private final ComposerMinutiaeCapability minutiaeCapability;
  private final ActivityPickerAnalyticsLogger analyticsLogger;
  private final QuickExperimentController quickExperimentController;
  private final MinutiaeReshareNuxQuickExperiment reshareNuxExperiment;
  /**
   * Fetched on first use by getReshareNuxConfig() and kept for the life of this instance; detach()
   * does not clear it.
   */
  private MinutiaeReshareNuxQuickExperiment.Config reshareNuxConfig;

  @Inject
  public MinutiaeNuxBubbleInterstitialController(
      TipSeenTracker tipSeenTracker,
      ComposerMinutiaeCapability minutiaeCapability,
      ActivityPickerAnalyticsLogger analyticsLogger,
      QuickExperimentController quickExperimentController,
      MinutiaeReshareNuxQuickExperiment reshareNuxExperiment) {
    this.tipSeenTracker = tipSeenTracker;
    this.minutiaeCapability = minutiaeCapability;
    this.analyticsLogger = analyticsLogger;
    this.quickExperimentController = quickExperimentController;
    this.reshareNuxExperiment = reshareNuxExperiment;
  }

  private static MinutiaeNuxBubbleInterstitialController createInstance(InjectorLike injector) {
    return new MinutiaeNuxBubbleInterstitialController(
        TipSeenTracker.getInstance(injector),
        ComposerMinutiaeCapability.getInstance(injector),
        ActivityPickerAnalyticsLogger.getInstance(injector),
        injector.getInstance(QuickExperimentController.class),
        MinutiaeReshareNuxQuickExperiment.getInstance(injector));
  }

  /**
   * Returns a fresh instance on each call, not a shared one.
   */
  public static MinutiaeNuxBubbleInterstitialController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public void bind(
      Context context,
      ViewGroup authorAndPrivacyStub,
      ConfigurationProvider configurationProvider,
      CompositionProvider compositionProvider,
      TargetDataProvider targetDataProvider,
      PageDataProvider pageDataProvider,
      MinutiaeNuxBubbleInterstitialController$Listener listener) {
    this.context = context;
    // If the footer stub is missing, anchorView keeps its previous value, which is null on a fresh
    // instance, and getEligibility() then returns INELIGIBLE.
    ViewGroup footerStub = (ViewGroup) authorAndPrivacyStub.findViewById(R.id.composer_footer_stub);
    if (footerStub != null) {
      this.anchorView = footerStub.findViewById(R.id.minutiae_button);
    }
    this.configurationProvider = configurationProvider;
    this.compositionProvider = compositionProvider;
    this.targetDataProvider = targetDataProvider;
    this.pageDataProvider = pageDataProvider;
    this.listener = listener;

    // Done here so that later shouldShow() and markSeen() calls use this controller's key.
    tipSeenTracker.setPrefKey(
        ComposerInterstitialControllers.forControllerClass(getClass()).prefKey);
  }

  /**
   * Acts as the "bound" check. detach() clears targetDataProvider, after which show() and hide
   * throw IllegalStateException.
   */
  private boolean hasTargetData() {
    return targetDataProvider != null;
  }

  /**
   * Only a non-null config is cached, so a null result is fetched again on the next call.
   */
  private MinutiaeReshareNuxQuickExperiment.Config getReshareNuxConfig() {
    if (reshareNuxConfig == null) {
      reshareNuxConfig = quickExperimentController.getConfig(reshareNuxExperiment);
    }
    return reshareNuxConfig;
  }

  @Override
  public void show() {
    // Throws IllegalStateException when unbound; the next check throws "Invalid QE Config" if the
    // config is missing, disabled or has no tooltip text.
    Preconditions.checkState(hasTargetData());
    MinutiaeReshareNuxQuickExperiment.Config config = getReshareNuxConfig();
    Preconditions.checkState(
        config != null && config.enabled && config.tooltipText != null, "Invalid QE Config");
    tooltip = new Tooltip(context);
    tooltip.setDescription(config.tooltipText);
    tooltip.setTheme(Tooltip.Theme.BLUE);
    tooltip.setAutoHideDelay(-1);
    // A click goes through hide(true), so the listener is told first and then the tooltip is
    // dismissed and the tip is marked seen.
    tooltip.setOnTooltipClickListener(new Tooltip.OnTooltipClickListener() {
      public void onTooltipClick(Tooltip clickedTooltip) {
        if (listener != null) {
          listener.onNuxClicked();
        }
        hide(true);
      }
    });
    tooltip.showAtAnchor(anchorView);
    // Exposure is logged here at display time, and in getEligibility() when the config is
    // disabled.
    quickExperimentController.logExposure(reshareNuxExperiment);
    analyticsLogger.logReshareNuxShown(
        compositionProvider.getComposition().getSessionId(),
        config.experimentGroup);
  }

  @Override
  public void detach() {
    // Drops every reference taken in bind() along with the tooltip, without dismissing it; the
    // cached experiment config and the tracker's key stay in place.
    anchorView = null;
    context = null;
    configurationProvider = null;
    compositionProvider = null;
    targetDataProvider = null;
    pageDataProvider = null;
    listener = null;
    tooltip = null;
  }

  @Override
  public void hide(boolean markAsSeen) {
    // Dismisses only a tooltip that is currently showing. With markAsSeen true the tip is marked
    // seen even if no tooltip was ever displayed.
    Preconditions.checkState(hasTargetData());
    if (tooltip != null && tooltip.isShowing()) {
      tooltip.dismiss();
      tooltip = null;
    }
    if (markAsSeen) {
      tipSeenTracker.markSeen();
    }
  }

  @Override
  public String getInterstitialId() {
    return ComposerInterstitialControllers.forControllerClass(getClass()).interstitialId;
  }

  /**
   * Nothing to save: the state class is null, and onStateRestored() ignores what it is given.
   */
  public Class<? extends Parcelable> getStateClass() {
    return null;
  }

  public void onStateRestored(Parcelable state) {
  }

  /**
   * Checks run in order: bound, anchor visible and attached to a window, tip not yet seen,
   * minutiae available, config present, config enabled. The first check that fails returns
   * INELIGIBLE.
   */
  public InterstitialController.InterstitialControllerState getEligibility(
      InterstitialTrigger trigger) {
    if (!hasTargetData()) {
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }
    if (anchorView == null ||
        anchorView.getVisibility() != View.VISIBLE ||
        anchorView.getWindowToken() == null) {
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }
    if (!tipSeenTracker.shouldShow()) {
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }
    // Requires a SHARE composer whose composition has no minutiae yet and a passing capability
    // check; the last capability argument is true only when page data exists and allows OG
    // actions.
    boolean isMinutiaeAvailable =
        configurationProvider.getConfiguration().composerType == ComposerType.SHARE &&
        !compositionProvider.getComposition().hasMinutiae() &&
            minutiaeCapability.isAvailable(
                configurationProvider.getConfiguration().composerType,
                targetDataProvider.getTargetData().targetType,
                compositionProvider.getComposition().getTaggedPlace(),
                configurationProvider.getConfiguration().isEditTagEnabled,
            pageDataProvider.getPageData() != null
                && pageDataProvider.getPageData().canPostOgActions);
    if (!isMinutiaeAvailable) {
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }
    if (getReshareNuxConfig() == null) {
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }
    // A disabled config logs exposure and a disabled event on every check that reaches this point,
    // so one session can log them more than once.
    if (!getReshareNuxConfig().enabled) {
      quickExperimentController.logExposure(reshareNuxExperiment);
      analyticsLogger.logReshareNuxDisabled(
          compositionProvider.getComposition().getSessionId(),
          getReshareNuxConfig().experimentGroup);
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }
    return InterstitialController.InterstitialControllerState.ELIGIBLE;
  }

  /**
   * Registers a single COMPOSER trigger.
   */
  public ImmutableList<InterstitialTrigger> getTriggers() {
    return ImmutableList.of(new InterstitialTrigger(InterstitialTrigger.Action.COMPOSER));
  }

  /**
   * No intent is supplied; the tip is displayed through show().
   */
  @Override
  public Intent getIntent(Context context) {
    return null;
  }

  public ImmutableMap<String, String> getExtraParams() {
    return null;
  }

  public long getDelay() {
    return 0;
  }

  @Override
  public Action handleEvent(ComposerEvent event) {
    // Ignores every composer event; showing and hiding go only through the interstitial methods.
    return Action.NONE;
  }
}
