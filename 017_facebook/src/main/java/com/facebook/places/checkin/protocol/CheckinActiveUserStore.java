/*
 * Records in shared preferences the clock time at which the user last opened check-in and last
 * posted one. It also answers whether the last post falls within a given number of days. Each call
 * overwrites its timestamp, so only the latest event is kept.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.places.common.PlacesPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CheckinActiveUserStore {
    private static volatile CheckinActiveUserStore instance;
    @VisibleForTesting
    static final PrefKey LAST_CHECKIN_POST_TIME_KEY = (PlacesPrefKeys.ROOT.extend("last_checkin_post_time"));
    @VisibleForTesting
    static final PrefKey LAST_CHECKIN_OPEN_TIME_KEY = (PlacesPrefKeys.ROOT.extend("last_checkin_open_time"));
    private final FbSharedPreferences sharedPreferences;
    private final Clock clock;

    private static CheckinActiveUserStore createInstance(InjectorLike injectorLike) {
        return new CheckinActiveUserStore(FbSharedPreferencesImpl.getInstance(injectorLike), SystemClockMethodAutoProvider.getInstance(injectorLike));
    }

    /**
     * Double-checked locking on the volatile field creates one shared instance; with a null
     * injector and no instance yet, it returns null. The singleton scope is entered around
     * creation, and both scopes are restored in finally blocks even if creation throws.
     */
    public static CheckinActiveUserStore getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (CheckinActiveUserStore.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previous = scopeSet.getScope();
                    try {
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(previous);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public CheckinActiveUserStore(FbSharedPreferences sharedPreferences, Clock clock) {
        this.sharedPreferences = sharedPreferences;
        this.clock = clock;
    }

    public final void recordCheckinOpened() {
        this.sharedPreferences.edit().putLong(LAST_CHECKIN_OPEN_TIME_KEY, this.clock.now()).commit();
    }

    public final void recordCheckinPosted() {
        this.sharedPreferences.edit().putLong(LAST_CHECKIN_POST_TIME_KEY, this.clock.now()).commit();
    }

    /**
     * Negative days throw IllegalArgumentException, and the long literal keeps the product from
     * overflowing int. The check is strict: with the last post at 1,000,000,000 ms and now at
     * 1,300,000,000, days 3 gives a cutoff of 1,040,800,000, later than the post, so false. Days 4
     * gives 954,400,000 and true. If nothing was ever posted, the default of 0 makes the result
     * false whenever days times 86400000 does not exceed now.
     */
    public final boolean hasPostedWithinDays(int days) {
        Preconditions.checkArgument(days >= 0);
        // 86400000 ms per day
        return this.clock.now() - days * 86400000L < this.sharedPreferences.getLong(LAST_CHECKIN_POST_TIME_KEY, 0L);
    }
}
