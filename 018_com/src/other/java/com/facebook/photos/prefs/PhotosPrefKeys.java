/*
 * Preference keys for photo features, grouped under a photos/ prefix beneath the shared root key.
 */
package com.facebook.photos.prefs;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

public class PhotosPrefKeys {

  /**
   * Other photo keys extend this prefix, so they share one namespace.
   */
  public static final PrefKey photosPrefKey = SharedPrefKeys.ROOT.append("photos/");

  /**
   * Last time the Simple Picker was opened.
   */
  public static final PrefKey simplePickerLastOpenTimeKey =
      photosPrefKey.extend("simplepicker_last_open_time");

}
