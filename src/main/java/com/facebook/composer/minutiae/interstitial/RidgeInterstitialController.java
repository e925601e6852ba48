package com.facebook.composer.minutiae.interstitial;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.facebook.composer.minutiae.util.RidgeOptInController;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The full-screen Ridge opt-in (the minutiae picker listening for the music around the user). It
 * is eligible while the user has neither opted in nor declined, has not seen it, and it has not
 * been shown the most times allowed. The picker opens it for a result with
 * {@link #createIntent(Context)} and {@link #getRequestCode()}, and then hands it the composer
 * session, which the opt-in screen logs with.
 *
 * <p>The sources do not say which id the server uses for this interstitial, so the id is the
 * name form the composer interstitials use.
 */
public class RidgeInterstitialController implements InterstitialController {
  public static final String INTERSTITIAL_ID = "RIDGE_INTERSTITIAL";
  /** The request code the opt-in screen is started with. */
  public static final int REQUEST_CODE = 1756;

  private static RidgeInterstitialController sInstance;

  private final RidgeOptInController ridgeOptInController;
  @Nullable private String sessionId;

  @Inject
  public RidgeInterstitialController(RidgeOptInController ridgeOptInController) {
    this.ridgeOptInController = ridgeOptInController;
  }

  /** One instance per app: the session id set by the picker is read by the opt-in screen. */
  public static synchronized RidgeInterstitialController getInstance(InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new RidgeInterstitialController(
          RidgeOptInController.fromInjector(injector.getApplicationInjector()));
    }
    return sInstance;
  }

  public Intent createIntent(Context context) {
    return new Intent(context, RidgeInterstitialActivity.class);
  }

  public int getRequestCode() {
    return REQUEST_CODE;
  }

  public void setSessionId(@Nullable String sessionId) {
    this.sessionId = sessionId;
  }

  @Nullable
  public String getSessionId() {
    return sessionId;
  }

  @Override
  public String getInterstitialId() {
    return INTERSTITIAL_ID;
  }

  @Override
  public InterstitialControllerState getInterstitialState(InterstitialTrigger trigger) {
    if (ridgeOptInController.isOptedIn()
        || ridgeOptInController.isOptedOut()
        || ridgeOptInController.hasSeenIntro()
        || ridgeOptInController.hasReachedOptInShownLimit()) {
      return InterstitialControllerState.INELIGIBLE;
    }
    return InterstitialControllerState.ELIGIBLE;
  }

  @Override
  public ImmutableList<InterstitialTrigger> getTriggers() {
    return ImmutableList.of(new InterstitialTrigger(InterstitialTrigger.Action.COMPOSER));
  }

  @Override
  @Nullable
  public Class<? extends Parcelable> getStateClass() {
    return null;
  }

  @Override
  public void onRestoreState(Parcelable state) {}

  @Override
  @Nullable
  public Intent getIntent(Context context) {
    return createIntent(context);
  }

  @Override
  public ImmutableMap<String, String> getLoggingParams() {
    return ImmutableMap.of();
  }

  @Override
  public long getMinDelayMillis() {
    return 0;
  }
}
