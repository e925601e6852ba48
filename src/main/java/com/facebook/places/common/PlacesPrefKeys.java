package com.facebook.places.common;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * The shared preferences of places and check-ins.
 */
public final class PlacesPrefKeys {

  public static final PrefKey ROOT = SharedPrefKeys.ROOT.extend("places/");

  private PlacesPrefKeys() {
  }
}
