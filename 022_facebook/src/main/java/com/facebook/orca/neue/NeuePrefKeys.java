package com.facebook.orca.neue;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.prefs.MessagingPrefKeys;
import com.facebook.prefs.shared.IHaveNonCriticalKeysToClear;
import com.facebook.prefs.shared.IHavePrivacyCriticalKeysToClear;
import com.facebook.prefs.shared.PrefKey;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * Lists this feature's preference keys to clear: all of them as privacy critical, none as
 * non-critical.
 */
public class NeuePrefKeys implements IHaveNonCriticalKeysToClear, IHavePrivacyCriticalKeysToClear {
    /**
     * Not a singleton: every getInstance call builds a new object.
     */
    private static NeuePrefKeys createInstance(InjectorLike injector) {
        return new NeuePrefKeys();
    }

    @Inject
    public NeuePrefKeys() {
    }

    /**
     * The varargs form of ImmutableSet.of takes six keys and then an array, so the seventh key,
     * the prefix key, goes in the array.
     */
    public ImmutableSet<PrefKey> getPrivacyCriticalKeysToClear() {
        return ImmutableSet.of(MessagingPrefKeys.NEUE_MODE_KEY, MessagingPrefKeys.RECENT_DIODE_INSTALLATION_KEY,
                MessagingPrefKeys.RANKED_THREADS_KEY, MessagingPrefKeys.THREAD_NOTIFICATIONS_KEY,
                MessagingPrefKeys.NEUE_NUX_KEY, MessagingPrefKeys.NEUE_USER_KEY,
                new PrefKey[]{MessagingPrefKeys.NEUE_PREFIX_KEY});
    }

    public static NeuePrefKeys getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    public ImmutableSet<PrefKey> getNonCriticalKeysToClear() {
        return ImmutableSet.of();
    }
}
