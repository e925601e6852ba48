/*
 * Decides, through the interstitial framework, whether the timeline Manage-button tooltip may
 * appear, and shows it on request. A state is ELIGIBLE only after setNuxEligible(true) and while
 * the persisted seen flag is unset; markNuxSeen writes that flag, after which the state stays
 * INELIGIBLE. showManageTooltip only displays the tooltip; marking it seen is a separate call.
 */
package com.facebook.timeline.actionbar;

import android.content.res.Resources;
import android.os.Parcelable;
import android.view.View;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;

public class TimelineActionBarManageButtonNuxController implements InterstitialController {

  private FbSharedPreferences sharedPreferences;
  /**
   * Persisted seen flag, written only by markNuxSeen and read with a default of false.
   */
  public static final PrefKey hasSeenManageNuxKey =
      SharedPrefKeys.ROOT.extend("memorialization/has_seen_manage_nux");
  private Resources resources;
  /**
   * In-memory and not persisted, starting false, so the controller reports INELIGIBLE until
   * setNuxEligible(true) is called on this instance.
   */
  private boolean nuxEligible = false;

  private static TimelineActionBarManageButtonNuxController createInstance(InjectorLike injector) {
    return new TimelineActionBarManageButtonNuxController(
        (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public TimelineActionBarManageButtonNuxController(
      FbSharedPreferences sharedPreferencesIn,
      Resources resourcesIn) {
    this.sharedPreferences = sharedPreferencesIn;
    this.resources = resourcesIn;
  }

  /**
   * Builds a new instance on every call, so nuxEligible set on one instance is not seen by
   * another.
   */
  public static TimelineActionBarManageButtonNuxController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Override
  public final String getInterstitialId() {
    return "3226";
  }

  /**
   * Example: eligible set and flag unset gives ELIGIBLE; either eligible false or flag true gives
   * INELIGIBLE. The trigger is not consulted.
   */
  @Override
  public final InterstitialController.InterstitialControllerState getInterstitialState(InterstitialTrigger trigger) {
    return nuxEligible && !sharedPreferences.getBoolean(hasSeenManageNuxKey, false)
        ? InterstitialController.InterstitialControllerState.ELIGIBLE
        : InterstitialController.InterstitialControllerState.INELIGIBLE;
  }

  @Override
  public final ImmutableList<InterstitialTrigger> getTriggers() {
    return ImmutableList.of(
        new InterstitialTrigger(InterstitialTrigger.Action.TIMELINE));
  }

  /**
   * No saved state is kept: the state class is null and onRestoreState ignores its argument.
   */
  @Override
  public final Class<? extends Parcelable> getStateClass() {
    return null;
  }

  @Override
  public final ImmutableMap<String, String> getLoggingParams() {
    return null;
  }

  @Override
  public final void onRestoreState(Parcelable data) {
  }

  @Override
  public final long getMinDelayMillis() {
    return 0;
  }

  /**
   * Passing -1 to setAutoHideDelay keeps the tooltip up, the title is formatted with userName, and
   * the background is dimmed by 0.2.
   */
  public final void showManageTooltip(View view, String userName) {
    Tooltip tooltip = new Tooltip(view.getContext(), 2);
    tooltip.setAutoHideDelay(-1);
    tooltip.setTitle(resources.getString(R.string.timeline_actionbar_manage_button_tooltip_title,
        userName));
    tooltip.setDescription(R.string.timeline_actionbar_manage_button_tooltip_body);
    tooltip.setDimAmount(0.2F);
    tooltip.show(view);
  }

  public final void markNuxSeen() {
    sharedPreferences.edit().putBoolean(hasSeenManageNuxKey, true).commit();
  }

  public final void setNuxEligible(boolean eligible) {
    nuxEligible = eligible;
  }
}
