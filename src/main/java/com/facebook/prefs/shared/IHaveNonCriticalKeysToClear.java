package com.facebook.prefs.shared;

import com.google.common.collect.ImmutableSet;

/**
 * Names preference keys that are cleared when the user's data is cleared without urgency (for
 * example on logout), as they say nothing private.
 */
public interface IHaveNonCriticalKeysToClear {
  ImmutableSet<PrefKey> getNonCriticalKeysToClear();
}
