/*
 * Decides whether a blue tooltip pointing at the minutiae button may be shown in the share
 * composer, gated by a quick experiment, and shows it. setup finds the button inside the
 * container's footer, stores the composer data providers and listener, and binds the seen tracker
 * to this tip's preference key. The interstitial manager calls getState, which checks the anchor,
 * the seen flag, the composer state and the experiment config. It then calls show, which builds
 * the tooltip and logs exposure, and onDismissed, which hides the tooltip and marks it seen. The
 * experiment config is read once and cached across reset.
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
import com.facebook.composer.ComposerTip;
import com.facebook.composer.capability.ComposerMinutiaeCapability;
import com.facebook.composer.minutiae.abtest.MinutiaeReshareNuxQuickExperiment;
import com.facebook.composer.minutiae.analytics.ActivityPickerAnalyticsLogger;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialController.InterstitialControllerState;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;

/**
 * A tooltip that points to Minutiae button in Composer.
 */
public class MinutiaeNuxBubbleInterstitialController implements ComposerInterstitialTip {
  private final TipSeenTracker tipSeenTracker;
  private final ComposerMinutiaeCapability composerMinutiaeCapability;
  private final ActivityPickerAnalyticsLogger activityPickerAnalyticsLogger;
  private final QuickExperimentController quickExperimentController;
  private final MinutiaeReshareNuxQuickExperiment quickExperiment;

  // MinutiaeNuxBubbleInterstitialController specific listener
  /* package */ interface Listener {
    void onNuxClicked();
  }

  private Context context;
  private View anchorView;
  Listener listener;
  private ConfigurationProvider configurationProvider;
  private CompositionProvider compositionProvider;
  private TargetDataProvider targetDataProvider;
  private PageDataProvider pageDataProvider;
  private Tooltip tooltip;
  /**
   * Cached result of getConfig. reset does not clear it, so once it is non-null it lasts for the
   * controller's lifetime.
   */
  private MinutiaeReshareNuxQuickExperiment.Config config;

  /**
   * Each call builds a new controller from the injector; nothing is shared between calls.
   */
  private static MinutiaeNuxBubbleInterstitialController createFromInjector(InjectorLike injector) {
    return new MinutiaeNuxBubbleInterstitialController(
        TipSeenTracker.getInstance(injector),
        ComposerMinutiaeCapability.getInstance(injector),
        ActivityPickerAnalyticsLogger.getInstance(injector),
        injector.getInstance(QuickExperimentController.class),
        MinutiaeReshareNuxQuickExperiment.getInstance(injector));
  }

  public static MinutiaeNuxBubbleInterstitialController getInstance(
      InjectorLike injector) {
    return createFromInjector(injector);
  }

  @Inject
  public MinutiaeNuxBubbleInterstitialController(
      TipSeenTracker tipSeenTracker,
      ComposerMinutiaeCapability composerMinutiaeCapability,
      ActivityPickerAnalyticsLogger activityPickerAnalyticsLogger,
      QuickExperimentController quickExperimentController,
      MinutiaeReshareNuxQuickExperiment quickExperiment) {
    this.tipSeenTracker = tipSeenTracker;
    this.composerMinutiaeCapability = composerMinutiaeCapability;
    this.activityPickerAnalyticsLogger = activityPickerAnalyticsLogger;
    this.quickExperimentController = quickExperimentController;
    this.quickExperiment = quickExperiment;
  }

  /**
   * Set up with all providers and listeners needed to show the tip.
   *
   * @param context The context is used only to create the backing view.
   * @param container The container in which the minutiae button is looked up.
   */
  public void setup(
      Context context,
      ViewGroup container,
      ConfigurationProvider configurationProvider,
      CompositionProvider compositionProvider,
      TargetDataProvider targetDataProvider,
      PageDataProvider pageDataProvider,
      Listener listener) {
    this.context = context;
    // The button lives under the footer stub. When that stub is not found, anchorView keeps its
    // previous value, which is null on a fresh or reset controller.
    ViewGroup footerContainer = (ViewGroup) container.findViewById(R.id.composer_footer_stub);
    if (footerContainer != null) {
      anchorView = footerContainer.findViewById(R.id.minutiae_button);
    }
    this.configurationProvider = configurationProvider;
    this.compositionProvider = compositionProvider;
    this.targetDataProvider = targetDataProvider;
    this.pageDataProvider = pageDataProvider;
    this.listener = listener;
    tipSeenTracker.setPrefKey(ComposerInterstitialControllers.forControllerClass(getClass()).prefKey);
  }

  private boolean hasTargetData() {
    return targetDataProvider != null;
  }

  private MinutiaeReshareNuxQuickExperiment.Config getConfig() {
    // A null result from the experiment controller is not cached, so the lookup is retried on the
    // next call.
    if (config == null) {
      config = quickExperimentController.getConfig(quickExperiment);
    }
    return config;
  }

  @Override
  public void reset() {
    anchorView = null;
    context = null;
    configurationProvider = null;
    compositionProvider = null;
    targetDataProvider = null;
    pageDataProvider = null;
    listener = null;
    // Only the reference is dropped; the tooltip itself is not dismissed here.
    tooltip = null;
  }

  @Override
  public void show() {
    // Throws if setup never ran or reset has run. It also throws if the config is missing,
    // disabled or has no text, so getState must have returned ELIGIBLE first.
    Preconditions.checkState(hasTargetData());
    MinutiaeReshareNuxQuickExperiment.Config config = getConfig();
    Preconditions.checkState(config != null && config.enabled && config.nuxText != null,
        "Invalid QE Config");
    tooltip = new Tooltip(context);
    tooltip.setText(config.nuxText);
    tooltip.setTheme(Tooltip.Theme.BLUE);
    tooltip.setDuration(-1);
    // A tap calls the listener and then onDismissed(true), which hides the tooltip and marks the
    // tip seen.
    tooltip.setOnTooltipClickListener(new Tooltip.OnTooltipClickListener() {
      @Override
      public void onTooltipClick(Tooltip tooltip) {
        if (listener != null) {
          listener.onNuxClicked();
        }
        onDismissed(true);
      }
    });
    tooltip.showFromView(anchorView);
    // Exposure and the shown event are logged only after the tooltip is displayed. The event is
    // tagged with the composer session id and the experiment group name.
    quickExperimentController.logExposure(quickExperiment);
    activityPickerAnalyticsLogger.logReshareNuxShown(
        compositionProvider.getComposition().getComposerSessionId(), config.groupName);
  }

  @Override
  public void onDismissed(boolean dismissSucceeded) {
    Preconditions.checkState(hasTargetData());
    // Dismisses only a tooltip that is still on screen; one that is no longer showing keeps its
    // reference.
    if (tooltip != null && tooltip.isShowing()) {
      tooltip.dismiss();
      tooltip = null;
    }

    if (dismissSucceeded) {
      tipSeenTracker.markSeen();
    }
  }

  @Override
  public String getInterstitialId() {
    return ComposerInterstitialControllers.forControllerClass(getClass()).interstitialId;
  }

  public Class<? extends Parcelable> getParcelableClass() {
    return null;
  }

  public void restoreState(Parcelable savedState) {
    // do nothing
  }

  public InterstitialControllerState getState(InterstitialTrigger trigger) {
    if (!hasTargetData()) {
      return InterstitialControllerState.INELIGIBLE;
    }
    // The anchor must exist, be VISIBLE and have a window token, meaning it is attached to a
    // window, because the tooltip is shown from it.
    if (anchorView == null || anchorView.getVisibility() != View.VISIBLE
        || anchorView.getWindowToken() == null) {
      return InterstitialControllerState.INELIGIBLE;
    }
    if (!tipSeenTracker.shouldShow()) {
      return InterstitialControllerState.INELIGIBLE;
    }
    // Requires the SHARE composer type, no minutiae already in the composition, and minutiae
    // support for the current configuration, target, attachments and edit-tag flag. Without page
    // data, the can-post-OG-actions argument is false.
    if (configurationProvider.getConfiguration().composerType != ComposerType.SHARE
        || compositionProvider.getComposition().hasMinutiae()
        || !composerMinutiaeCapability.isSupported(
            configurationProvider.getConfiguration().composerType,
            targetDataProvider.getTargetData().targetType,
            compositionProvider.getComposition().getAttachments(),
            configurationProvider.getConfiguration().isEditTagEnabled,
            pageDataProvider.getPageData() != null
                ? pageDataProvider.getPageData().canPostOgActions : false)) {
      return InterstitialControllerState.INELIGIBLE;
    }
    // The experiment checks come last, so users filtered out above are never counted as exposed.
    if (getConfig() == null) {
      return InterstitialControllerState.INELIGIBLE;
    }
    // A disabled config still logs exposure and a not-shown event for the session and group, so
    // the experiment records eligible users who do not see the tip.
    if (!getConfig().enabled) {
      quickExperimentController.logExposure(quickExperiment);
      activityPickerAnalyticsLogger.logReshareNuxNotShown(
          compositionProvider.getComposition().getComposerSessionId(), getConfig().groupName);
      return InterstitialControllerState.INELIGIBLE;
    }
    return InterstitialControllerState.ELIGIBLE;
  }

  public ImmutableList<InterstitialTrigger> getTriggers() {
    return ImmutableList.of(new InterstitialTrigger(InterstitialTrigger.Action.COMPOSER));
  }

  public Intent getIntent(Context context) {
    return null;
  }

  public ImmutableMap<String, String> getExtras() {
    return null;
  }

  public long getPriority() {
    return 0;
  }

  @Override
  public ComposerTip.Action getAction(ComposerEvent event) {
    return ComposerTip.Action.NONE;
  }
}
