package com.facebook.prefs.shared;

import com.google.common.collect.ImmutableSet;

/**
 * Names preference keys that hold private data of the user and must be cleared on logout.
 */
public interface IHavePrivacyCriticalKeysToClear {
  ImmutableSet<PrefKey> getPrivacyCriticalKeysToClear();
}
