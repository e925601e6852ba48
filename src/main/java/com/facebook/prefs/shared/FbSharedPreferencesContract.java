package com.facebook.prefs.shared;

import javax.inject.Inject;

/**
 * Where the shared preferences of this app live: the name of the android SharedPreferences file
 * that {@link FbSharedPreferencesImpl} stores them in. Every instance with the same contract reads
 * and writes the same preferences.
 */
public class FbSharedPreferencesContract {
  public static final String DEFAULT_NAME = "fb_shared_preferences";

  private final String mName;

  @Inject
  public FbSharedPreferencesContract() {
    this(DEFAULT_NAME);
  }

  public FbSharedPreferencesContract(String name) {
    this.mName = name;
  }

  public String getName() {
    return mName;
  }
}
