/*
 * Declares shared preference keys for photo features, all nested under a photos/ branch of the
 * shared root. They cover the multipicker's last open time, the photo badge impression cap, and
 * whether the photo badge has loaded.
 */
package com.facebook.photos.prefs;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

public class PhotosPrefKeys {
  public static final PrefKey photosPrefKeyRoot = SharedPrefKeys.ROOT.extend("photos/");

  public static final PrefKey multipickerLastOpenTime = photosPrefKeyRoot.extend(
      "multipicker_last_open_time");

  public static final PrefKey photoBadgeImpressionCap = photosPrefKeyRoot.extend("photo_badge_impression_cap");
  public static final PrefKey photoBadgeLoaded = photosPrefKeyRoot.extend("photo_badge_loaded");
}
