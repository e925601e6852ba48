package com.facebook.composer.tip;

import com.facebook.composer.prefs.ComposerPrefKeys;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.prefs.shared.PrefKey;

/**
 * The composer's interstitial (NUX bubble) controllers. Each constant ties a controller class to
 * the id the interstitial manager knows it by and to the preference that records that the user
 * has seen it. Controllers look themselves up with {@link #forControllerClass(Class)}, and the
 * composer module binds every {@link #getControllerClass()} into the interstitial controller set.
 *
 * <p>The server picks interstitials by id ("nux_id" in the fetch result). The sources do not say
 * which ids the server uses for these controllers, so each id here is the constant's own name.
 * With those ids the manager finds the controllers, but the server must send the same ids for a
 * fetched interstitial to reach them.
 */
public enum ComposerInterstitialControllers {
  AUDIENCE_TYPEAHEAD_NUX(
      "com.facebook.composer.tip.AudienceTypeaheadNuxBubbleInterstitialController",
      "audience_typeahead_nux"),
  AUDIENCE_TYPEAHEAD_SHARE_NUX(
      "com.facebook.composer.tip.AudienceTypeaheadShareNuxBubbleInterstitialController",
      "audience_typeahead_share_nux"),
  MINUTIAE_NUX(
      "com.facebook.composer.tip.MinutiaeNuxBubbleInterstitialController",
      "minutiae_nux"),
  RIDGE_NUX(
      "com.facebook.composer.tip.RidgeNuxBubbleInterstitialController",
      "ridge_nux"),
  PUBLISH_MODE_SELECTOR_NUX(
      "com.facebook.composer.tip.PublishModeSelectorNuxBubbleInterstitialController",
      "publish_mode_selector_nux"),
  STICKY_GUARDRAIL(
      "com.facebook.composer.tip.StickyGuardrailInterstitialController",
      "sticky_guardrail");

  /**
   * The name of the controller class this constant describes. It is held by name so that this
   * table does not load every controller; {@link #getControllerClass()} loads it.
   */
  public final String controllerClassName;

  /** The id the interstitial manager matches against fetched interstitials. */
  public final String interstitialId;

  /** Set once the user has seen the interstitial. */
  public final PrefKey prefKey;

  ComposerInterstitialControllers(String controllerClassName, String prefName) {
    this.controllerClassName = controllerClassName;
    this.interstitialId = name();
    this.prefKey = ComposerPrefKeys.ROOT.extend("interstitial/" + prefName);
  }

  /**
   * Loads the controller class, for binding it into the interstitial controller set.
   *
   * @throws IllegalStateException if the class is not in the app
   */
  public Class<? extends InterstitialController> getControllerClass() {
    try {
      return Class.forName(controllerClassName).asSubclass(InterstitialController.class);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("Missing interstitial controller " + controllerClassName, e);
    }
  }

  /**
   * Returns the constant for the given controller class.
   *
   * @throws IllegalArgumentException if no constant names that class
   */
  public static ComposerInterstitialControllers forControllerClass(Class<?> controllerClass) {
    for (ComposerInterstitialControllers controller : values()) {
      if (controller.controllerClassName.equals(controllerClass.getName())) {
        return controller;
      }
    }
    throw new IllegalArgumentException(
        "Not a composer interstitial controller: " + controllerClass);
  }
}
