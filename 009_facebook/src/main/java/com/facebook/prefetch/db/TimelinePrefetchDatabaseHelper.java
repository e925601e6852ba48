/*
 * Reads and updates per-profile rows in the timeline prefetch table through a ContentResolver.
 * markCacheHit flags a profile's rows as hit, getCandidateSource reports where a not-yet-hit
 * prefetch came from, and getPrefetchTime returns its stored time; all three match rows by profile
 * id and log provider errors instead of throwing. Because getCandidateSource only looks at rows
 * whose hit flag is 0, calling markCacheHit first makes later lookups for that profile fall back
 * to UNKNOWN. The instance is a lazily created singleton.
 */
package com.facebook.prefetch.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.facebook.common.android.ContentResolverMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefetch.db.TimelinePrefetchContract.TimelinePrefetchTable.Columns;
import com.facebook.prefetch.model.PrefetchCandidateSource;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TimelinePrefetchDatabaseHelper {

    private static final Class<?> TAG = TimelinePrefetchDatabaseHelper.class;
    private final ContentResolver contentResolver;
    private Clock clock;

    @Inject
    public TimelinePrefetchDatabaseHelper(ContentResolver contentResolver, Clock clock) {
        this.contentResolver = contentResolver;
        this.clock = clock;
    }

    /**
     * Sets the hit flag to 1 on every row with this profile id; if none match, nothing changes.
     * Failures are logged and swallowed, so callers get no signal that the update did not happen.
     */
    public final void markCacheHit(String profileId) {
        ContentValues values = new ContentValues();
        values.put(Columns.CACHE_HIT.getName(), 1);
        try {
            this.contentResolver.update(TimelinePrefetchContract.TimelinePrefetchTable.CONTENT_URI, values,
                    Columns.PROFILE_ID.getName() + "=?", new String[] {profileId});
        } catch (Exception e) {
            BLog.error(TAG,
                    e,
                    "Failed to update cache hit status for profile id %s",
                    profileId);
        }
    }

    @Nullable
    public final String getCandidateSource(String profileId) {
        String result = null;
        Cursor cursor = null;
        try {
            // Matches only rows not yet marked as hit; the two placeholders bind to "0" and the
            // profile id, in that order.
            cursor =
                    this.contentResolver.query(TimelinePrefetchContract.TimelinePrefetchTable.CONTENT_URI,
                            SOURCE_PROJECTION,
                            Columns.CACHE_HIT.getName() + "=? AND " + Columns.PROFILE_ID.getName() + "=?",
                            new String[] {"0", profileId}, null);

            if (cursor != null && cursor.moveToFirst()) {
                // The stored source is an enum ordinal taken from the first matching row, e.g. 0
                // maps to the first PrefetchCandidateSource constant; an out-of-range value throws
                // inside the try and ends as a null return. The finally block still closes the
                // cursor on this early return.
                return PrefetchCandidateSource.values()[cursor.getInt(0)].name();
            }
            // Reached when the cursor is null or empty, so a profile with no unhit row reports
            // UNKNOWN rather than null; null comes back only after an exception.
            result = PrefetchCandidateSource.UNKNOWN.name();
        } catch (Exception e) {
            BLog.error(TAG, e.getMessage(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public final long getPrefetchTime(String profileId) {
        Cursor cursor = null;
        try {
            cursor = this.contentResolver.query(
                    TimelinePrefetchContract.TimelinePrefetchTable.CONTENT_URI, PREFETCH_TIME_PROJECTION,
                            Columns.PROFILE_ID.getName() + "=?",
                            new String[] {profileId}, null);

            if (cursor != null && cursor.moveToFirst()) {
                // Returns the first matching row's stored time; with no row, a null cursor or an
                // exception, the method falls through to -1.
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            BLog.error(TAG, e.getMessage(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    private static final String[] PROFILE_ID_PROJECTION = {Columns.PROFILE_ID.getName()};
    private static final String[] DATA_PROJECTION = {Columns.DATA.getName()};
    private static final String[] STATUS_PROJECTION = {Columns.STATUS.getName()};
    private static final String[] EXTRAS_PROJECTION = {Columns.EXTRAS.getName()};
    private static final String[] SOURCE_PROJECTION = {Columns.SOURCE.getName()};
    private static final String[] PREFETCH_TIME_PROJECTION = {Columns.PREFETCH_TIME.getName()};

    private static TimelinePrefetchDatabaseHelper createInstance(InjectorLike injectorLike) {
        return new TimelinePrefetchDatabaseHelper(
                ContentResolverMethodAutoProvider.getInstance(injectorLike),
                SystemClockMethodAutoProvider.getInstance(injectorLike));
    }

    private static volatile TimelinePrefetchDatabaseHelper sInstance;
    /**
     * Same lazy, scoped construction as the other injected singletons: null until a non-null
     * injector arrives, then one shared instance built from the application injector.
     */
    public static TimelinePrefetchDatabaseHelper getInstance(@Nullable InjectorLike injector) {
        if (sInstance == null) {
            synchronized (TimelinePrefetchDatabaseHelper.class) {
                if (sInstance == null && injector != null) {
                    ScopeSet scopes = ScopeSet.get();
                    byte previousScope = scopes.getScope();
                    try {
                        InjectorThreadStack enterScope =
                                injector.getInstance(SingletonScope.class)
                                        .enterScope();
                        try {
                            InjectorLike applicationInjector = injector.getApplicationInjector();
                            sInstance = createInstance(applicationInjector);
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopes.exitScope(previousScope);
                    }
                }
            }
        }
        return sInstance;
    }
}
