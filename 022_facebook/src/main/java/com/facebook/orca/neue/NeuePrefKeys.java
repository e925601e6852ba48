/*
 * Names the stored preference keys this module wants wiped: seven messaging keys as privacy
 * critical and none as non-critical. The class holds no state, so every instance returns equal
 * sets, and getInstance simply builds a new one.
 */
package com.facebook.orca.neue;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.prefs.MessagingPrefKeys;
import com.facebook.prefs.shared.IHaveNonCriticalKeysToClear;
import com.facebook.prefs.shared.IHavePrivacyCriticalKeysToClear;
import com.facebook.prefs.shared.PrefKey;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class NeuePrefKeys implements IHaveNonCriticalKeysToClear, IHavePrivacyCriticalKeysToClear {
    private static NeuePrefKeys createInstance(InjectorLike injector) {
        return new NeuePrefKeys();
    }

    @Inject
    public NeuePrefKeys() {
    }

    /**
     * The varargs form of ImmutableSet.of takes six keys and then an array, so the seventh key,
     * the confirmation code request time, goes in the array.
     */
    public ImmutableSet<PrefKey> getPrivacyCriticalKeysToClear() {
        return ImmutableSet.of(MessagingPrefKeys.NUX_VERSION_COMPLETED, MessagingPrefKeys.GLOBAL_SEARCHABILITY_ID,
                MessagingPrefKeys.PREFILL_PHONE_INFOS, MessagingPrefKeys.VALIDATED_COUNTRY,
                MessagingPrefKeys.VALIDATED_PHONE_NUMBER, MessagingPrefKeys.PHONE_CONFIRMED,
                new PrefKey[]{MessagingPrefKeys.CONFIRMATION_CODE_REQUEST_TIME});
    }

    /**
     * Builds a fresh instance on every call; the injector argument is passed along to
     * createInstance but never read.
     */
    public static NeuePrefKeys getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    public ImmutableSet<PrefKey> getNonCriticalKeysToClear() {
        // An empty set, so this class adds no keys to the non-critical list.
        return ImmutableSet.of();
    }
}
