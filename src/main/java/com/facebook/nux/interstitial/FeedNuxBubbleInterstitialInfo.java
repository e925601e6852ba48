package com.facebook.nux.interstitial;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

import javax.annotation.Nullable;

/**
 * The feed's NUX bubbles. Each constant ties a bubble's interstitial controller and its NUX
 * delegate (either may be absent) to the id the interstitial manager knows the bubble by and to
 * the preference that holds its NUX history. Controllers look themselves up with
 * {@link #forControllerClass(Class)}, delegates with {@link #forNuxDelegate(Class)}; a delegate
 * finds its controller through the shared id.
 *
 * <p>As for the composer's interstitials, the sources do not say which ids the server uses for
 * these bubbles, so each id is the constant's own name.
 */
public enum FeedNuxBubbleInterstitialInfo {
  SAVE_NUX(
      null,
      "com.facebook.nux.interstitial.SaveNuxBubbleDelegate",
      "save_nux"),
  PLACE_TIPS_EXPLORE_NUX(
      null,
      "com.facebook.nux.interstitial.PlaceTipsExploreNuxDelegate",
      "place_tips_explore_nux"),
  MUSIC_PREVIEW_NUX(
      "com.facebook.nux.interstitial.MusicPreviewNuxBubbleInterstitialController",
      null,
      "music_preview_nux"),
  PAGE_STORY_ADMIN_ATTRIBUTION_NUX(
      "com.facebook.nux.interstitial.PageStoryAdminAtrributionNuxInterstitialController",
      null,
      "page_story_admin_attribution_nux");

  /** The controller class, held by name so that this table loads no controller; or null. */
  @Nullable public final String controllerClassName;

  /** The NUX delegate class, held by name; or null. */
  @Nullable public final String nuxDelegateClassName;

  /** The id the interstitial manager matches against fetched interstitials. */
  public final String interstitialId;

  /** Holds the bubble's NUX history as JSON. */
  public final PrefKey prefKey;

  FeedNuxBubbleInterstitialInfo(
      @Nullable String controllerClassName,
      @Nullable String nuxDelegateClassName,
      String prefName) {
    this.controllerClassName = controllerClassName;
    this.nuxDelegateClassName = nuxDelegateClassName;
    this.interstitialId = name();
    this.prefKey = SharedPrefKeys.ROOT.extend("nux/bubble/").extend(prefName);
  }

  /**
   * @throws IllegalArgumentException if no constant names that controller class
   */
  public static FeedNuxBubbleInterstitialInfo forControllerClass(Class<?> controllerClass) {
    for (FeedNuxBubbleInterstitialInfo info : values()) {
      if (controllerClass.getName().equals(info.controllerClassName)) {
        return info;
      }
    }
    throw new IllegalArgumentException("Not a feed NUX bubble controller: " + controllerClass);
  }

  /**
   * @throws IllegalArgumentException if no constant names that delegate class
   */
  public static FeedNuxBubbleInterstitialInfo forNuxDelegate(Class<?> nuxDelegateClass) {
    for (FeedNuxBubbleInterstitialInfo info : values()) {
      if (nuxDelegateClass.getName().equals(info.nuxDelegateClassName)) {
        return info;
      }
    }
    throw new IllegalArgumentException("Not a feed NUX bubble delegate: " + nuxDelegateClass);
  }
}
