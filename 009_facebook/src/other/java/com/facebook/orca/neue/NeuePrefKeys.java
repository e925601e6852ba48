/*
 * Tells the shared-preferences clearing code which messaging keys to wipe: none in the
 * non-critical group, and seven MessagingPrefKeys entries in the privacy-critical group. The class
 * holds no state.
 */
package com.facebook.orca.neue;

import com.facebook.messaging.prefs.MessagingPrefKeys;
import com.facebook.prefs.shared.IHaveNonCriticalKeysToClear;
import com.facebook.prefs.shared.IHavePrivacyCriticalKeysToClear;
import com.facebook.prefs.shared.PrefKey;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class NeuePrefKeys implements IHaveNonCriticalKeysToClear, IHavePrivacyCriticalKeysToClear {
  @Inject
  public NeuePrefKeys() {
  }
  
  /**
   * An empty set means nothing is cleared for this group.
   */
  @Override
  public final ImmutableSet<PrefKey> getNonCriticalKeysToClear() {
    return ImmutableSet.of();
  }

  @Override
  public final ImmutableSet<PrefKey> getPrivacyCriticalKeysToClear() {
    return ImmutableSet.of(MessagingPrefKeys.NUX_VER_COMPLETED_PREF_KEY, MessagingPrefKeys.GLOBAL_SEARCHABILITY_ID_PREF_KEY,
        MessagingPrefKeys.PREFILL_PHONE_INFOS_PREF_KEY, MessagingPrefKeys.VALIDATED_COUNTRY_PREF_KEY,
        MessagingPrefKeys.VALIDATED_PHONENUMBER_PREF_KEY, MessagingPrefKeys.PHONE_CONFIRMED_PREF_KEY,
        MessagingPrefKeys.CONFIRMATIONCODE_REQUEST_TIME_PREF_KEY);
  }


  /**
   * Builds a new instance on every call rather than returning a shared one; because the class is
   * stateless, instances are interchangeable.
   */
  public static NeuePrefKeys getInstance() {
    return create();
  }

  private static NeuePrefKeys create() {
    return new NeuePrefKeys();
  }
}
