/*
 * Interstitial NUX bubble, shown only in the share composer until the tracker records it as seen.
 * initialize supplies the context, container, configuration provider and pref key. The
 * interstitial manager then queries getInterstitialState and calls show or hide. detach clears
 * those references. show adds a horizontally centred NuxBubbleView to the container, and hide
 * dismisses it and can mark it as seen.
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
import com.facebook.composer.ComposerDataProviders$ConfigurationProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerInterstitialTip;
import com.facebook.composer.ComposerTip$Action;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.nux.ui.NuxBubbleView;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;

/**
 * A NUX bubble shown in the share composer until it has been seen.
 */
public class AudienceTypeaheadShareNuxBubbleInterstitialController
    implements ComposerInterstitialTip {

  private final Resources resources;
  private Context context;
  private ViewGroup container;
  private ComposerDataProviders$ConfigurationProvider configurationProvider;
  private final TipSeenTracker tipSeenTracker;
  /**
   * Created by show and dismissed and cleared by hide.
   */
  private NuxBubbleView bubbleView;

  @Inject
  public AudienceTypeaheadShareNuxBubbleInterstitialController(
      Resources resources,
      TipSeenTracker tipSeenTracker) {
    this.resources = resources;
    this.tipSeenTracker = tipSeenTracker;
  }

  /**
   * A non-null configuration provider shows that initialize has run and detach has not run since.
   */
  private boolean hasConfigurationProvider() {
    return configurationProvider != null;
  }

  public void initialize(
      Context context,
      ViewGroup container,
      ComposerDataProviders$ConfigurationProvider configurationProvider) {
    this.context = context;
    this.container = container;
    this.configurationProvider = configurationProvider;
    // The pref key comes from this class's registry entry, so shouldShow and markSeen act on this
    // bubble's flag.
    tipSeenTracker.setPrefKey(
        ComposerInterstitialControllers.forControllerClass(getClass()).prefKey);
  }

  @Override
  public void detach() {
    // After detach the bubble is ineligible, and show and hide throw IllegalStateException from
    // checkState.
    context = null;
    container = null;
    configurationProvider = null;
  }

  @Override
  public void show() {
    Preconditions.checkState(hasConfigurationProvider());
    // Each show builds a new bubble view.
    bubbleView = new NuxBubbleView(context);
    bubbleView.setBubbleBody(resources.getString(R.string.composer_share_nux_text));
    bubbleView.setContentDescription(resources.getString(R.string.composer_share_nux_accessibility));
    bubbleView.setNubPosition(1);

    // The bubble wraps its content, is centred horizontally and sits share_nux_top_margin pixels
    // from the top.
    RelativeLayout.LayoutParams bubbleViewLayoutParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    bubbleViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    bubbleViewLayoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.share_nux_top_margin);
    bubbleView.setLayoutParams(bubbleViewLayoutParams);

    // Attached at once, with no posted runnable, unlike the tooltip in the composer audience tip.
    bubbleView.attachTo(container);
  }

  @Override
  public void hide(boolean markAsSeen) {
    Preconditions.checkState(hasConfigurationProvider());
    // Any existing bubble is dismissed and dropped whichever way markAsSeen is set.
    if (bubbleView != null) {
      bubbleView.dismiss();
      bubbleView = null;
    }
    // Only markAsSeen records the bubble as seen; false just removes it so it can appear again.
    if (markAsSeen) {
      tipSeenTracker.markSeen();
    }
  }

  @Override
  public String getInterstitialId() {
    return ComposerInterstitialControllers.forControllerClass(getClass()).interstitialId;
  }

  public ImmutableList<InterstitialTrigger> getTriggers() {
    return ImmutableList.of(new InterstitialTrigger(InterstitialTrigger.Action.COMPOSER));
  }

  public InterstitialController.InterstitialControllerState getInterstitialState(
      InterstitialTrigger trigger) {
    if (!hasConfigurationProvider()) {
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }

    // A seen bubble is ineligible whatever the composer type.
    if (!tipSeenTracker.shouldShow()) {
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }

    // SHARE gives ELIGIBLE; any other type, EDIT included, gives INELIGIBLE.
    return configurationProvider.getConfiguration().composerType != ComposerType.SHARE ?
        InterstitialController.InterstitialControllerState.INELIGIBLE
        : InterstitialController.InterstitialControllerState.ELIGIBLE;
  }

  public Class<? extends Parcelable> getStateClass() {
    // No saved state class; onRestoreState does nothing.
    return null;
  }

  public void onRestoreState(Parcelable state) {
  }

  @Override
  public Intent getIntent(Context context) {
    // No intent; the bubble is drawn inside the composer.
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
    // Composer events never show or hide this bubble.
    return ComposerTip$Action.NONE;
  }

  public static AudienceTypeaheadShareNuxBubbleInterstitialController getInstance(
      InjectorLike injector) {
    // Each call builds a new controller.
    return createFromInjector(injector);
  }

  private static AudienceTypeaheadShareNuxBubbleInterstitialController createFromInjector(
      InjectorLike injector) {
    return new AudienceTypeaheadShareNuxBubbleInterstitialController(
        ResourcesMethodAutoProvider.getInstance(injector),
        TipSeenTracker.getInstance(injector));
  }
}
