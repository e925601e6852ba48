package com.facebook.prefs.shared;

/**
 * The top of the shared preference keys.
 */
public final class SharedPrefKeys {
  private SharedPrefKeys() {
  }

  /**
   * Every preference key lies below this one.
   */
  public static final PrefKey ROOT = new PrefKey("/");

  /**
   * The folder of settings that processes other than the main one read as well.
   */
  public static final PrefKey MULTIPROCESS_CONFIG = ROOT.extend("multiprocess_config/");
}
