/*
 * Decides whether a NUX bubble may be shown in the share composer, and attaches it, horizontally
 * centered, to a given container. setup supplies the context, container and configuration
 * provider, and binds the seen tracker to this tip's preference key from
 * ComposerInterstitialControllers. The interstitial manager asks getState on the COMPOSER trigger,
 * then calls show, and later onDismissed, which removes the bubble and marks it seen on success.
 * After reset the configuration is gone, so getState returns INELIGIBLE and show or onDismissed
 * throw.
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
import com.facebook.composer.ComposerDataProviders.ConfigurationProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerInterstitialTip;
import com.facebook.composer.ComposerTip;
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
 * Shows a NUX bubble in the share composer.
 */
public class AudienceTypeaheadShareNuxBubbleInterstitialController implements ComposerInterstitialTip {
  private final TipSeenTracker tipSeenTracker;
  private final Resources resources;

  private Context context;
  private ViewGroup container;
  private NuxBubbleView nuxBubble;
  private ConfigurationProvider configurationProvider;

  /**
   * Builds a new instance on every call from the injector's Resources and TipSeenTracker.
   */
  private static AudienceTypeaheadShareNuxBubbleInterstitialController createFromInjector(InjectorLike injector) {
    return new AudienceTypeaheadShareNuxBubbleInterstitialController(
        ResourcesMethodAutoProvider.getInstance(injector),
        TipSeenTracker.getInstance(injector));
  }

  public static AudienceTypeaheadShareNuxBubbleInterstitialController getInstance(
      InjectorLike injector) {
    return createFromInjector(injector);
  }

  @Inject
  public AudienceTypeaheadShareNuxBubbleInterstitialController(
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
      ConfigurationProvider configurationProvider) {
    this.context = context;
    this.container = container;
    this.configurationProvider = configurationProvider;
    // The same per-class entry also supplies getInterstitialId, which keeps the seen flag and the
    // interstitial id paired.
    tipSeenTracker.setPrefKey(ComposerInterstitialControllers.forControllerClass(getClass()).prefKey);
  }

  private boolean hasConfiguration() {
    return configurationProvider != null;
  }

  @Override
  public void reset() {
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
    // Checked first because the type test below dereferences the configuration provider, which is
    // null before setup and after reset.
    if (!hasConfiguration()) {
      return InterstitialControllerState.INELIGIBLE;
    }

    if (!tipSeenTracker.shouldShow()) {
      return InterstitialControllerState.INELIGIBLE;
    }

    // Only the SHARE composer type qualifies; every other type is ineligible.
    if (configurationProvider.getConfiguration().composerType != ComposerType.SHARE) {
      return InterstitialControllerState.INELIGIBLE;
    }

    return InterstitialControllerState.ELIGIBLE;
  }

  @Override
  public void show() {
    // Throws IllegalStateException when there is no configuration, that is, before setup or after
    // reset.
    Preconditions.checkState(hasConfiguration());
    nuxBubble = new NuxBubbleView(context);
    nuxBubble.setBubbleBody(resources.getString(R.string.composer_share_nux_text));
    // Spoken text for accessibility services, kept separate from the visible bubble body.
    nuxBubble.setContentDescription(resources.getString(R.string.composer_share_nux_accessibility));
    nuxBubble.setNubPosition(1);

    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    // Unlike the privacy-selector bubble, this margin is assigned rather than subtracted and there
    // is no BELOW rule, so the vertical offset is just the share_nux_top_margin dimension.
    layoutParams.topMargin =
      resources.getDimensionPixelSize(R.dimen.share_nux_top_margin);
    nuxBubble.setLayoutParams(layoutParams);

    nuxBubble.attachTo(container);
  }

  @Override
  public void onDismissed(boolean dismissSucceeded) {
    Preconditions.checkState(hasConfiguration());
    // A null bubble means show never ran or the bubble was already removed, and then nothing is
    // removed.
    if (nuxBubble != null) {
      nuxBubble.remove();
      nuxBubble = null;
    }

    // A failed dismissal leaves the tracker unmarked, so the tip stays eligible.
    if (dismissSucceeded) {
      // Track that we have shown the share NUX bubble.
      tipSeenTracker.markSeen();
    }
  }

  /**
   * This tip uses no parcelable state, intent or extras.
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
   * Composer events never request this tip; it is shown only through the interstitial manager.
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
