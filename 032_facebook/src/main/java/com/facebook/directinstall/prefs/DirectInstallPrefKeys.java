package com.facebook.directinstall.prefs;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * Keys nest by extension, so tracked updates live under "directinstall/tracked_updates/" below the
 * root.
 */
public class DirectInstallPrefKeys {

  /**
   * Shared preferences keys for Direct Install.
   */
  public static final PrefKey directInstallPrefKey = SharedPrefKeys.ROOT.extend("directinstall/");

  /**
   * Tracked direct install updates
   */
  public static final PrefKey trackedUpdatesPrefKey = directInstallPrefKey.extend("tracked_updates/");
}
