package com.facebook.composer.minutiae.prefs;

import com.facebook.prefs.shared.IHavePrivacyCriticalKeysToClear;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * The shared preferences of minutiae (Ridge opt-in state and the music receiver switch).
 */
public class MinutiaePrefKeys implements IHavePrivacyCriticalKeysToClear {
  private static final PrefKey ROOT = SharedPrefKeys.ROOT.extend("minutiae/");

  public static final PrefKey RIDGE_OPT_IN_SHOWN_COUNT = ROOT.extend("ridge_opt_in_shown_count");
  public static final PrefKey RIDGE_OPTED_IN = ROOT.extend("ridge_opted_in");
  public static final PrefKey RIDGE_OPTED_OUT = ROOT.extend("ridge_opted_out");
  public static final PrefKey RIDGE_INTRO_SEEN = ROOT.extend("ridge_intro_seen");
  public static final PrefKey MUSIC_RECEIVER_ENABLED = ROOT.extend("music_receiver_enabled");

  @Inject
  public MinutiaePrefKeys() {
  }

  /**
   * The opt-in choices are the user's own, so they are cleared on logout.
   */
  @Override
  public ImmutableSet<PrefKey> getPrivacyCriticalKeysToClear() {
    return ImmutableSet.of(
        RIDGE_OPT_IN_SHOWN_COUNT,
        RIDGE_OPTED_IN,
        RIDGE_OPTED_OUT,
        RIDGE_INTRO_SEEN,
        MUSIC_RECEIVER_ENABLED);
  }
}
