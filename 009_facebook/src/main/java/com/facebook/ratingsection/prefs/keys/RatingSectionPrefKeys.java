/*
 * Defines the shared-preference keys for the rating section and reports which of them may be
 * cleared as non-critical. Every key sits under "rating_section/" below the shared root, and the
 * card NUX history key is the one offered for clearing.
 */
package com.facebook.ratingsection.prefs.keys;

import com.facebook.prefs.shared.IHaveNonCriticalKeysToClear;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class RatingSectionPrefKeys implements IHaveNonCriticalKeysToClear {

    public static final PrefKey ratingSectionPrefix = SharedPrefKeys.ROOT.extend("rating_section/");

    public final static PrefKey cardNuxHistory = ratingSectionPrefix.extend("card_nux_history");

    public final ImmutableSet<PrefKey> getNonCriticalKeysToClear()
    {
        return ImmutableSet.of(cardNuxHistory);
    }

    @Inject
    public RatingSectionPrefKeys() {
    }

    /**
     * Returns a fresh instance on every call instead of a cached one; the class holds no instance
     * state, so any two instances behave alike.
     */
    public static RatingSectionPrefKeys getInstance()
    {
        return new RatingSectionPrefKeys();
    }
}
