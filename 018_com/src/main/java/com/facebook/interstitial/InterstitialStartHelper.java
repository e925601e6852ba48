package com.facebook.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;

import javax.inject.Inject;

public class InterstitialStartHelper {
  private final InterstitialManager interstitialManager;
  private final SecureContextHelper secureContextHelper;

  private static InterstitialStartHelper fromInjector(InjectorLike injector) {
    return new InterstitialStartHelper(
        InterstitialManager.getInstance(injector),
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector));
  }

  @Inject
  public InterstitialStartHelper(
      InterstitialManager interstitialManager,
      SecureContextHelper secureContextHelper) {
    this.interstitialManager = interstitialManager;
    this.secureContextHelper = secureContextHelper;
  }

  /**
   * Builds a new helper on every call rather than returning a shared one.
   */
  public static InterstitialStartHelper getInstance(InjectorLike injector) {
    return fromInjector(injector);
  }

  /**
   * Determines if the user is eligible for an interstitial registered with {@code trigger}.
   * If they are, it starts the interstitial Activity from {@code activity}.
   *
   * @param activity The Activity to start the interstitial Activity with.
   * @param trigger The InterstitialTrigger.
   * @return {@code true} if the Activity for an interstitial was started as a result of the call,
   *         {@code false} otherwise.
   */
  public boolean startIfEligibleForActivity(Activity activity, InterstitialTrigger trigger) {
    // A null controller means no interstitial is eligible for this trigger.
    InterstitialController control = interstitialManager.getControllerForTrigger(trigger);
    if (control == null) {
      return false;
    }

    // Marked shown before the start, so it counts as shown even if starting the activity throws.
    interstitialManager.getImpressionTracker().markShown(control.getInterstitialId());

    Intent intent = control.getIntent(activity);
    secureContextHelper.startInternalActivity(intent, activity);
    return true;
  }

  /**
   * Determines if the user is eligible for an interstitial registered with {@code trigger}.
   * If they are, it starts the interstitial Activity from {@code context} in a new task.
   *
   * @param context The Context to start the interstitial Activity with.
   * @param trigger The InterstitialTrigger.
   */
  public void startIfEligibleForContext(Context context, InterstitialTrigger trigger) {
    // Gives the caller no result, unlike the Activity variant, so callers cannot tell whether
    // anything started.
    InterstitialController control = interstitialManager.getControllerForTrigger(trigger);
    if (control == null) {
      return;
    }

    interstitialManager.getImpressionTracker().markShown(control.getInterstitialId());

    Intent intent = control.getIntent(context);
    // A non-Activity Context needs FLAG_ACTIVITY_NEW_TASK to start an activity. setFlags replaces
    // any flags the controller put on the intent.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    secureContextHelper.startInternalActivity(intent, context);
  }
}
