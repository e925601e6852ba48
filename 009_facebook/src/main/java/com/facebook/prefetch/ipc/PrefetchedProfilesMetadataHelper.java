/*
 * Exposes prefetched-profile metadata by forwarding each call unchanged to the shared timeline
 * prefetch database helper, so candidate source, prefetch time and cache-hit marking keep that
 * helper's results, including null or UNKNOWN sources and -1 times, and its logging of failures.
 * Its own singleton is created lazily under the singleton scope and built with the helper's
 * singleton obtained from the application injector.
 */
package com.facebook.prefetch.ipc;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefetch.db.TimelinePrefetchDatabaseHelper;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PrefetchedProfilesMetadataHelper {
    private final TimelinePrefetchDatabaseHelper databaseHelper;

    @Inject
    public PrefetchedProfilesMetadataHelper(TimelinePrefetchDatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    public final String getCandidateSource(String userId) {
        return this.databaseHelper.getCandidateSource(userId);
    }

    public final long getPrefetchTime(String userId) {
        return this.databaseHelper.getPrefetchTime(userId);
    }

    /**
     * Fetches the database helper through its own getInstance rather than constructing one, so
     * both classes share the same helper object.
     */
    private static PrefetchedProfilesMetadataHelper createInstance(InjectorLike injectorLike) {
        return new PrefetchedProfilesMetadataHelper(
                TimelinePrefetchDatabaseHelper.getInstance(injectorLike));
    }

    private static volatile PrefetchedProfilesMetadataHelper sInstance;
    /**
     * Returns null if called with a null injector before any instance exists; once set, the
     * injector argument is ignored. Previous scopes are restored in finally blocks even if
     * construction throws.
     */
    public static PrefetchedProfilesMetadataHelper getInstance(@Nullable InjectorLike injector) {
        if (sInstance == null) {
            synchronized (PrefetchedProfilesMetadataHelper.class) {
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

    public final void markCacheHit(String profileId) {
        this.databaseHelper.markCacheHit(profileId);
    }
}
