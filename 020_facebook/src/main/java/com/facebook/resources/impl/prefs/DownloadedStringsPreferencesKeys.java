package com.facebook.resources.impl.prefs;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * {@link PrefKey} and shortcuts for the keys used by the Downloaded String System.
 */
public class DownloadedStringsPreferencesKeys {
  /**
   * ENABLED extends this root, so it sits under the downloaded_strings/ prefix.
   */
  private static final PrefKey ROOT_KEY = SharedPrefKeys.ROOT.extend("downloaded_strings/");
  public static final PrefKey ENABLED = ROOT_KEY.extend("enabled");
}
