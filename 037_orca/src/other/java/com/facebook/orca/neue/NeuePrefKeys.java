/*
 * Reports which preference keys to clear: the seven neue keys from MessagingPrefKeys as
 * non-critical, and none as privacy-critical. A new set is built on each call.
 */
package com.facebook.orca.neue;

import com.facebook.messaging.prefs.MessagingPrefKeys;
import com.facebook.prefs.shared.IHaveNonCriticalKeysToClear;
import com.facebook.prefs.shared.IHavePrivacyCriticalKeysToClear;
import com.facebook.prefs.shared.PrefKey;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class NeuePrefKeys implements IHaveNonCriticalKeysToClear, IHavePrivacyCriticalKeysToClear {
  private static NeuePrefKeys createInstance() {
    return new NeuePrefKeys();
  }

  @Inject
  public NeuePrefKeys() {
  }

  public final ImmutableSet<PrefKey> getNonCriticalKeysToClear() {
    // Guava's of takes six elements plus a varargs array, so the seventh key is passed in the
    // array. If any key equalled another, the set would collapse them into one.
    return ImmutableSet.of(MessagingPrefKeys.FIRST_NEUE_KEY, MessagingPrefKeys.SECOND_NEUE_KEY,
        MessagingPrefKeys.THIRD_NEUE_KEY, MessagingPrefKeys.FOURTH_NEUE_KEY,
        MessagingPrefKeys.FIFTH_NEUE_KEY, MessagingPrefKeys.SIXTH_NEUE_KEY,
        new PrefKey[]{MessagingPrefKeys.SEVENTH_NEUE_KEY});
  }

  public final ImmutableSet<PrefKey> getPrivacyCriticalKeysToClear() {
    return ImmutableSet.of();
  }

  /**
   * Returns a fresh instance on every call; no shared instance is kept here.
   */
  public static NeuePrefKeys getInstance() {
    return createInstance();
  }
}
