/*
 * Shows a one-time tooltip on the minutiae button in the composer footer for users not yet opted
 * in to Ridge. setup finds that button inside the footer stub and stores the composer data
 * providers. getInterstitialState checks the seen-tracker, the opt-in, the button and the
 * composition before reporting ELIGIBLE. show builds the tooltip, and a tap on it calls hide(true)
 * so it is recorded as seen. detach clears the references, after which show and hide throw
 * IllegalStateException.
 */
package com.facebook.composer.tip;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.audiofingerprinting.gating.IsRidgeEnabled;
import com.facebook.audiofingerprinting.module.TriState_IsRidgeEnabledMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.composer.ComposerDataProviders$CompositionProvider;
import com.facebook.composer.ComposerDataProviders$ConfigurationProvider;
import com.facebook.composer.ComposerDataProviders$TargetDataProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerInterstitialTip;
import com.facebook.composer.ComposerTip$Action;
import com.facebook.composer.minutiae.util.RidgeOptInController;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;
import javax.inject.Provider;
import com.facebook.fbui.tooltip.Tooltip$OnTooltipClickListener;
import com.facebook.fbui.tooltip.Tooltip$Theme;

/**
 * A ComposerInterstitialController for showing a Tooltip anchored to the minutiae button
 * in the composer footer.
 */
public class RidgeNuxBubbleInterstitialController implements ComposerInterstitialTip {

  /**
   * Consulted so that users who have already opted in are never shown the tip.
   */
  private final RidgeOptInController ridgeOptInController;
  private final Provider<TriState> ridgeEnabled;
  private final TipSeenTracker tipSeenTracker;

  private ComposerDataProviders$ConfigurationProvider configurationProvider;
  private ComposerDataProviders$CompositionProvider compositionProvider;
  private ComposerDataProviders$TargetDataProvider targetDataProvider;
  private Tooltip tooltip;
  private Context context;
  /**
   * Anchor for the tooltip. It is null when the stub or the button is missing, and it is also
   * nulled by detach.
   */
  private View footerButton;

  @Inject
  public RidgeNuxBubbleInterstitialController(
      TipSeenTracker tipSeenTracker,
      @IsRidgeEnabled Provider<TriState> ridgeEnabled,
      RidgeOptInController ridgeOptInController) {
    this.ridgeEnabled = ridgeEnabled;
    this.tipSeenTracker = tipSeenTracker;
    this.ridgeOptInController = ridgeOptInController;
  }

  private static RidgeNuxBubbleInterstitialController createInstance(
      final InjectorLike injector) {
    return new RidgeNuxBubbleInterstitialController(
        TipSeenTracker.getInstance(injector),
        TriState_IsRidgeEnabledMethodAutoProvider.getProvider(injector),
        RidgeOptInController.fromInjector(injector));
  }

  public static RidgeNuxBubbleInterstitialController getInstance(
      final InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * Only the context is checked, so the other references are assumed to be set together with it in
   * setup.
   */
  private boolean isAttached() {
    return context != null;
  }

  public void setup(
      Context context,
      ViewGroup rootView,
      ComposerDataProviders$ConfigurationProvider configurationProvider,
      ComposerDataProviders$CompositionProvider compositionProvider,
      ComposerDataProviders$TargetDataProvider targetDataProvider) {
    this.context = context;
    final ViewGroup composerFooterStub =
        (ViewGroup) rootView.findViewById(R.id.composer_footer_stub);
    // If the stub is absent, footerButton keeps its value. After a detach that value is null, and
    // getInterstitialState then reports INELIGIBLE.
    if (composerFooterStub != null) {
      footerButton = composerFooterStub.findViewById(R.id.minutiae_button);
    }
    this.configurationProvider = configurationProvider;
    this.compositionProvider = compositionProvider;
    this.targetDataProvider = targetDataProvider;

    // The key comes from the per-class registry, which keeps this tip's seen state separate from
    // other tips.
    tipSeenTracker.setPrefKey(ComposerInterstitialControllers.forControllerClass(getClass()).prefKey);
  }

  @Override
  public void detach() {
    // Clears every per-session reference, so a later setup starts fresh.
    footerButton = null;
    context = null;
    configurationProvider = null;
    compositionProvider = null;
    targetDataProvider = null;
    tooltip =  null;
  }

  @Override
  public void show() {
    // Throws IllegalStateException while detached.
    Preconditions.checkState(isAttached());

    // A new tooltip is built on each show and stored so that hide can dismiss it.
    tooltip = new Tooltip(context);
    tooltip.setDescription(
        context.getResources().getString(R.string.ridge_nux_bubble_text));
    tooltip.setTheme(Tooltip$Theme.BLUE);
    tooltip.setAutoHideDelay(-1);
    // Tapping the bubble dismisses it and marks it seen, the same as a hide from the interstitial
    // system with markAsSeen true.
    tooltip.setOnTooltipClickListener(
        new Tooltip$OnTooltipClickListener() {
          public void onTooltipClick(Tooltip tooltip) {
            hide(true);
          }
        });
    // Anchored to the button from setup; getInterstitialState has already required it to be
    // non-null, visible and in a window.
    tooltip.showAt(footerButton);
  }

  /**
   * Hides the tooltip if it is currently showing.
   * @param markAsSeen a flag indicating whether the Nux should be recorded as seen
   */
  @Override
  public void hide(boolean markAsSeen) {
    Preconditions.checkState(isAttached());

    // Skips the dismiss when no tooltip was built or it is already hidden. Nulling the field makes
    // a repeated call skip it as well.
    if (tooltip != null && tooltip.isShowing()) {
      tooltip.dismiss();
      tooltip = null;
    }

    // Marked seen whether or not a tooltip was showing.
    if (markAsSeen) {
      tipSeenTracker.markSeen();
    }
  }

  /**
   * This controller takes no action on composer events.
   */
  @Override
  public ComposerTip$Action handleEvent(ComposerEvent composerEvent) {
    return ComposerTip$Action.NONE;
  }

  public InterstitialController.InterstitialControllerState getInterstitialState(
      InterstitialTrigger trigger) {
    if (!isAttached()) {
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }

    // Already seen under this controller's key, so it is never offered again.
    if (!tipSeenTracker.shouldShow()) {
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }

    if (ridgeOptInController.isOptedIn()) {
      // No need to show NUX to a user who already opted in
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }

    // The checks run in order, so visibility and window token are read only on a non-null button.
    // INVISIBLE and GONE both fail the visibility test.
    if (footerButton == null
        || footerButton.getVisibility() != View.VISIBLE
        || footerButton.getWindowToken() == null) {
      // cannot show a NUX without a button to anchor
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }

    // Only undirected posts and posts to a user qualify. For example, any other target type, or a
    // Ridge gate that is unset (read as false), gives INELIGIBLE.
    boolean shouldShow =
        ((targetDataProvider.getTargetData().targetType == TargetType.UNDIRECTED) ||
            (targetDataProvider.getTargetData().targetType == TargetType.USER)) &&
            ridgeEnabled.get().asBoolean(false) &&
            !compositionProvider.getComposition().excludesRidgeNux() &&
            !compositionProvider.getComposition().excludesNuxTips() &&
            configurationProvider.getConfiguration().composerType != ComposerType.SHARE;
    if (shouldShow) {
      return InterstitialController.InterstitialControllerState.ELIGIBLE;
    } else {
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }
  }

  @Override
  public String getInterstitialId() {
    // Read from the same registry entry as the preference key.
    return ComposerInterstitialControllers.forControllerClass(getClass()).interstitialId;
  }

  public ImmutableList<InterstitialTrigger> getTriggers() {
    // Eligible only for the composer trigger.
    return ImmutableList.of(
        new InterstitialTrigger(InterstitialTrigger.Action.COMPOSER));
  }

  public ImmutableMap<String, String> getLoggingParams() {
    // Returns null rather than an empty map.
    return null;
  }

  public long getMinDelayMillis() {
    // No minimum wait before showing.
    return 0;
  }

  public Class<? extends Parcelable> getStateClass() {
    // This is a stateless interstitial
    return null;
  }

  public void onRestoreState(Parcelable state) {
  }

  @Override
  public Intent getIntent(Context context) {
    // The tip opens no activity.
    return null;
  }

}
