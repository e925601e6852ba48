/*
 * Builds a new TipSeenTracker for the injector, handing it the FbSharedPreferences instance the
 * injector supplies.
 */
package com.facebook.composer.tip;

import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class TipSeenTrackerAutoProvider extends AbstractProvider<TipSeenTracker> {
    @Override
    public TipSeenTracker get() {
        return new TipSeenTracker(getInstance(FbSharedPreferences.class));
    }
}
