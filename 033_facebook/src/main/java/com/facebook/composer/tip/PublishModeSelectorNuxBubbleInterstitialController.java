/*
 * Decides whether to show a one-time tooltip above the publish-mode selector in the composer, and
 * shows and hides it. setup must run first: it stores the context, root view and composer data
 * providers, and points the seen-tracker at this controller's preference key. getInterstitialState
 * reads that shared state to report eligibility, show builds the bubble from it, and hide
 * dismisses the bubble. detach clears the references, after which the state is INELIGIBLE and show
 * or hide throw IllegalStateException.
 */
package com.facebook.composer.tip;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.util.TriState;
import com.facebook.composer.ComposerDataProviders$CompositionProvider;
import com.facebook.composer.ComposerDataProviders$ConfigurationProvider;
import com.facebook.composer.ComposerDataProviders$TargetDataProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerInterstitialTip;
import com.facebook.composer.ComposerTip$Action;
import com.facebook.fbui.popover.PopoverWindow;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.pages.annotation.IsConsolidatedComposerActionsEnabled;
import com.facebook.pages.annotation.IsDraftPostEnabled;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;
import javax.inject.Provider;
import com.facebook.fbui.tooltip.Tooltip$Theme;

/**
 * The ComposerInterstitialController to show NUX for PublishModeSelector.
 */
public class PublishModeSelectorNuxBubbleInterstitialController implements ComposerInterstitialTip {

  /**
   * Remembers whether the tip was already seen, under the key set in setup.
   */
  private final TipSeenTracker tipSeenTracker;
  private final Provider<TriState> composerActionsEnabled;
  private final Provider<TriState> draftPostEnabled;
  /**
   * Set in setup and nulled in detach; a non-null context is what counts as attached.
   */
  private Context context;
  private ViewGroup rootView;
  /**
   * Replaced by each show call and read by hide, so hide expects show to have run since setup.
   */
  private Tooltip tooltip;
  private ComposerDataProviders$ConfigurationProvider configurationProvider;
  private ComposerDataProviders$CompositionProvider compositionProvider;
  private ComposerDataProviders$TargetDataProvider targetDataProvider;

  @Inject
  public PublishModeSelectorNuxBubbleInterstitialController(
      @IsConsolidatedComposerActionsEnabled Provider<TriState> composerActionsEnabled,
      @IsDraftPostEnabled Provider<TriState> draftPostEnabled,
      TipSeenTracker tipSeenTracker) {
    this.composerActionsEnabled = composerActionsEnabled;
    this.draftPostEnabled = draftPostEnabled;
    this.tipSeenTracker = tipSeenTracker;
  }

  /**
   * Pulls both gate providers by their qualifier annotations, so the gate values are read at check
   * time rather than at construction.
   */
  private static PublishModeSelectorNuxBubbleInterstitialController createInstance(
      final InjectorLike injector) {
    return new PublishModeSelectorNuxBubbleInterstitialController(
        injector.
            getProviderWithAnnotation(
                TriState.class,
                IsConsolidatedComposerActionsEnabled.class),
        injector.
            getProviderWithAnnotation(
                TriState.class,
                IsDraftPostEnabled.class),
        TipSeenTracker.getInstance(injector));
  }

  /**
   * Each call builds a new controller.
   */
  public static PublishModeSelectorNuxBubbleInterstitialController getInstance(
      final InjectorLike injector) {
    return createInstance(injector);
  }

  public void setup(
      Context context,
      ViewGroup rootView,
      ComposerDataProviders$ConfigurationProvider configurationProvider,
      ComposerDataProviders$CompositionProvider compositionProvider,
      ComposerDataProviders$TargetDataProvider targetDataProvider) {
    this.context = context;
    this.rootView = rootView;
    this.configurationProvider = configurationProvider;
    this.compositionProvider = compositionProvider;
    this.targetDataProvider = targetDataProvider;

    // The key comes from the same per-class registry as getInterstitialId, so this controller's
    // seen state is kept apart from other tips.
    tipSeenTracker.setPrefKey(ComposerInterstitialControllers.forControllerClass(getClass()).prefKey);
  }

  @Override
  public void detach() {
    context = null;
    configurationProvider = null;
    compositionProvider = null;
    targetDataProvider = null;
    rootView = null;
    tooltip =  null;
  }

  @Override
  public ComposerTip$Action handleEvent(ComposerEvent composerEvent) {
    // Only the view-creation event asks for the tip to be shown; every other composer event
    // returns NONE.
    return composerEvent == ComposerEvent.ON_CREATE_VIEW
        ? ComposerTip$Action.SHOW
        : ComposerTip$Action.NONE;
  }

  public InterstitialController.InterstitialControllerState getInterstitialState(
      InterstitialTrigger trigger) {
    // Before setup or after detach the providers are null, so this check must come before any
    // provider is read.
    if (!isAttached()) {
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }

    // A null window token means the root view is not in a window yet.
    if (rootView.getWindowToken() == null) {
      // view isn't attached so we can't show a tooltip
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }

    // Check that we haven't shown the tip before.
    if (!tipSeenTracker.shouldShow()) {
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }

    // This bubble should be displayed only if
    // The consolidated composer actions flow is enabled;
    // The composition mode is *NOT* share mode.
    boolean shouldShow = composerActionsEnabled.get().asBoolean(false)
        && targetDataProvider.getTargetData().supportsPublishModeSelector()
        && !compositionProvider.getComposition().excludesPublishModeNux()
        && configurationProvider.getConfiguration().composerType != ComposerType.SHARE
        && !compositionProvider.getComposition().excludesNuxTips();

    if (shouldShow) {
      return InterstitialController.InterstitialControllerState.ELIGIBLE;
    } else {
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }
  }

  @Override
  public String getInterstitialId() {
    // Looked up from the same registry entry as the preference key in setup.
    return ComposerInterstitialControllers.forControllerClass(getClass()).interstitialId;
  }

  public Class<? extends Parcelable> getStateClass() {
    // No saved state class, so onRestoreState has nothing to restore.
    return null;
  }

  public void onRestoreState(Parcelable state) {
  }

  public ImmutableList<InterstitialTrigger> getTriggers() {
    // Eligible only for the composer trigger.
    return ImmutableList.of(
        new InterstitialTrigger(InterstitialTrigger.Action.COMPOSER));
  }

  @Override
  public Intent getIntent(Context context) {
    // The tip opens no activity.
    return null;
  }

  public ImmutableMap<String, String> getLoggingParams() {
    // Empty map, so no extra logging fields.
    return ImmutableMap.of();
  }

  public long getMinDelayMillis() {
    // No minimum wait before the tip may appear.
    return 0;
  }

  /**
   * Whether the controller currently holds a context.
   */
  private boolean isAttached() {
    return context != null;
  }

  /**
   * Creates and returns an instance of the {@link Tooltip}.
   */
  private Tooltip createTooltip() {
    // Uses the context stored in setup, so it may be called only while attached.
    final Tooltip tooltip = new Tooltip(context);
    tooltip.setTheme(Tooltip$Theme.BLUE);
    tooltip.setAutoHideDelay(-1);
    tooltip.setPosition(PopoverWindow.Position.ABOVE);
    // If the draft-post gate is on, the draft text is used; if it is off or unset, the plain text
    // is used.
    boolean draftPostEnabledResult = draftPostEnabled.get().asBoolean(false);

    tooltip.setDescription(
        draftPostEnabledResult
            ? context.getResources().
                getString(R.string.publish_mode_selector_draft_nux_text)
            : context.getResources().
                getString(R.string.publish_mode_selector_nux_text));

    // The anchor is looked up under rootView when the tooltip is built, not in setup.
    tooltip.setAnchorView(rootView.findViewById(R.id.publish_mode_selector));

    return tooltip;
  }

  @Override
  public void show() {
    // Throws IllegalStateException if setup has not run or detach has cleared the context.
    Preconditions.checkState(isAttached());

    // Show a bubble above the PublishModeSelector entry point.
    tooltip = createTooltip();
    tooltip.show();
  }

  @Override
  public void hide(boolean fromInterstitialSystem) {
    // Needs a tooltip from an earlier show, because it dismisses the stored instance.
    Preconditions.checkState(isAttached());

    // after finish the Tooltip instance should be invisible from the UI
    tooltip.dismiss();

    // Only a hide requested by the interstitial system records the tip as seen. Other hides leave
    // it eligible for a later session.
    if (fromInterstitialSystem) {
      tipSeenTracker.markSeen();
    }
  }
}
