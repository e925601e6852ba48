package com.facebook.photos.adaptiveimagequality.prefs;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * Preference keys of adaptive image quality.
 */
public class AdaptiveImageQualityPreferenceConstants {
  public static final PrefKey ROOT = SharedPrefKeys.ROOT.extend("adaptive_image_quality/");

  /** The image quality mode the user picked: "adaptive", or one that keeps quality low. */
  public static final PrefKey IMAGE_QUALITY_MODE = ROOT.extend("mode");
}
