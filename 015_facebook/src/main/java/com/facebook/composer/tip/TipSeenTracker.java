/*
 * Counts in FbSharedPreferences, under a key the caller must set first, how often a tip was marked
 * seen, and allows showing while that count is below maxShowCount, which is 1. With nothing stored
 * the count reads 0 and shouldShow is true; after one incrementSeenCount it reads 1 and shouldShow
 * is false.
 */
package com.facebook.composer.tip;

import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class TipSeenTracker {
    private PrefKey prefKey;
    private int maxShowCount = 1;
    private final FbSharedPreferences prefs;

    @Inject
    public TipSeenTracker(FbSharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setPrefKey(PrefKey prefKey) {
        Preconditions.checkNotNull(prefKey);
        this.prefKey = prefKey;
    }

    public void incrementSeenCount() {
        Preconditions.checkNotNull(this.prefKey, "prefKey was not set!");
        this.prefs.edit().putInt(this.prefKey, this.prefs.getInt(this.prefKey, 0) + 1).commit();
    }

    public boolean shouldShow() {
        Preconditions.checkNotNull(this.prefKey, "prefKey was not set!");
        return this.maxShowCount > this.prefs.getInt(this.prefKey, 0);
    }
}
