package com.facebook.appirater;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * The shared preferences of the rating prompt: the app version they are kept for and its usage
 * since that version was first run.
 */
public final class AppiraterPrefKeys {

  public static final PrefKey ROOT = SharedPrefKeys.ROOT.extend("appirater/");

  /** When the current version was first used (clock millis). */
  public static final PrefKey FIRST_USE_TIME = ROOT.extend("first_use_time");

  /** How many times the current version was used. */
  public static final PrefKey USE_COUNT = ROOT.extend("use_count");

  /** How many significant events happened in the current version. */
  public static final PrefKey EVENT_COUNT = ROOT.extend("event_count");

  /** The version name the counters belong to. */
  public static final PrefKey CURRENT_VERSION = ROOT.extend("current_version");

  private AppiraterPrefKeys() {
  }
}
