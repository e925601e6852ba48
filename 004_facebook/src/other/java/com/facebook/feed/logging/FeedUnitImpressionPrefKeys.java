/*
 * Defines the preference keys under imp/ that hold the viewport and sponsored impression sequence
 * counters.
 */
package com.facebook.feed.logging;

import com.facebook.prefs.shared.IHavePrivacyCriticalKeysToClear;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class FeedUnitImpressionPrefKeys implements IHavePrivacyCriticalKeysToClear {
    private static final PrefKey rootKey;
    public static final PrefKey viewportKey;
    public static final PrefKey sponsoredKey;

    static {
        rootKey = (PrefKey) SharedPrefKeys.ROOT.extend("imp/");
        viewportKey = (PrefKey) rootKey.extend("viewport");
        sponsoredKey = (PrefKey) rootKey.extend("sponsored");
    }

    @Inject
    public FeedUnitImpressionPrefKeys() {
    }

    /**
     * Returns both counter keys as this class's privacy-critical keys.
     */
    public final ImmutableSet<PrefKey> getPrivacyCriticalKeys() {
        return ImmutableSet.of(viewportKey, sponsoredKey);
    }
}
