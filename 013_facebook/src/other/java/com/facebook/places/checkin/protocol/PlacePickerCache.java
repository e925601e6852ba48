/*
 * Keeps a per-user, in-memory list of place-picker search results keyed by fetch parameters, which
 * hold a query and an optional location. A lookup takes entries with an equal query and compatible
 * location accuracy. It picks the nearest one and returns its results only if that entry is within
 * a leniency radius. Each add appends an entry, schedules a pruning pass after the TTL and trims
 * the list to the 20 newest. getInstance creates at most one stored instance per user scope.
 */
package com.facebook.places.checkin.protocol;

import android.content.Context;
import android.os.Handler;

import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.places.checkin.models.SearchResults;
import com.facebook.places.features.PlacesFeatures;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

@UserScoped
public class PlacePickerCache {
    // Key under which the instance is stored in the user scope
    private static volatile Object scopeKey;
    @VisibleForTesting
     List<PlacePickerCache$Entry> entries = Lists.newArrayList();
    private final Clock clock;
    private final Handler handler;
    /**
     * One Runnable is posted again on every add, so several pruning passes can be pending at once.
     */
    private final Runnable pruneTask = new Runnable() {
        public void run() {
            PlacePickerCache.this.evictExpired();
        }
    };
    private PlacesFeatures placesFeatures;
    private long ttlMillis;

    private static PlacePickerCache createInstance(InjectorLike injector) {
        return new PlacePickerCache((Clock) SystemClockMethodAutoProvider.getInstance(injector), (PlacesFeatures) PlacesFeatures.getInstance(injector));
    }

    public static PlacePickerCache getInstance(InjectorLike injector) {
        if (scopeKey == null) {
            synchronized (PlacePickerCache.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = (UserScope) injector.getInstance(UserScope.class);
        Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
        // User-scoped lookup needs a Context from the injector's thread stack.
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo scopeInfo = userScope.enterScope(context);
        try {
            ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
            Object instance = scopedObjects.get(scopeKey);
            // A stored sentinel means creation earlier yielded null; that result is returned again
            // rather than retried.
            if (instance == UserScope.NULL_INSTANCE) {
                // A null instance was already stored for this user
                return null;
            }
            if (instance == null) {
                byte previousScope = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
                    PlacePickerCache created;
                    try {
                        created = createInstance(injector);
                    } finally {
                        userScope.exitScope(threadStack);
                    }
                    if (created == null) {
                        // putIfAbsent settles races: if another thread stored a value first, that
                        // value is returned below and this one is dropped.
                        instance = scopedObjects.putIfAbsent(scopeKey, UserScope.NULL_INSTANCE);
                    } else {
                        instance = scopedObjects.putIfAbsent(scopeKey, created);
                    }
                    // Null from putIfAbsent means this thread's value was stored, so the newly
                    // created value is the one to return.
                    if (instance == null) {
                        instance = created;
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
            return (PlacePickerCache) instance;
        } finally {
            // Releases the scope info on every path, including the early sentinel return.
            scopeInfo.release();
        }
    }

    @Inject
    public PlacePickerCache(Clock clock, PlacesFeatures placesFeatures) {
        this.clock = clock;
        // A Handler created this way binds to the constructing thread's Looper, so pruneTask runs
        // on that thread.
        this.handler = new Handler();
        this.placesFeatures = placesFeatures;
        // TTL is 86,400,000 ms (24 hours) with the long-TTL feature on, otherwise 120,000 ms (2
        // minutes).
        if (this.placesFeatures.isLongCacheTtlEnabled()) {
            this.ttlMillis = 86400000;
        } else {
            this.ttlMillis = 120000;
        }
    }

    @Nullable
    public SearchResults getCachedResults(PlacePickerFetchParams key) {
        SearchResults searchResults = null;
        PlacePickerCache$Entry bestMatch = findBestEntry(key);
        if (bestMatch != null) {
            float leniency;
            if (key.getLocation() != null) {
                // Leniency is half the key's accuracy, but never below 10 m. Accuracy 50 gives 25
                // m, and accuracy 8 gives 4, which is raised to 10 m.
                leniency = Math.max(key.getLocation().getAccuracy() / 2.0f, 10.0f);
            } else {
                leniency = 10.0f;
            }
            // The nearest compatible entry can still be rejected if it lies outside the leniency
            // radius.
            if (distanceBetween(bestMatch.params, key) <= leniency) {
                searchResults = bestMatch.results;
            }
        }
        return searchResults;
    }

    public void addResults(PlacePickerFetchParams key, SearchResults results) {
        this.entries.add(createEntry(key, results));
        // Each pass runs one TTL after its add and removes entries older than half the TTL. With a
        // 120 s TTL, a pass 120 s after an add drops entries more than 60 s old.
        this.handler.postDelayed(this.pruneTask, this.ttlMillis);
        trimEntries();
    }

    public void clear() {
        this.entries.clear();
    }

    private PlacePickerCache$Entry findBestEntry(PlacePickerFetchParams key) {
        // Only read after bestEntry is set. The strict comparison below keeps the earliest entry
        // when distances tie.
        double minimumValueSeen = 0.0d;
        PlacePickerCache$Entry bestEntry = null;
        for (PlacePickerCache$Entry entry : this.entries) {
            if (matchesQuery(entry, key) && isCompatibleLocation(entry, key)) {
                double distance = distanceBetween(entry.params, key);
                if (bestEntry == null || distance < minimumValueSeen) {
                    minimumValueSeen = distance;
                    bestEntry = entry;
                }
            }
        }
        return bestEntry;
    }

    // Locations are compatible when both lack accuracy, or their accuracies differ by less than a factor of 1.5
    private boolean isCompatibleLocation(PlacePickerCache$Entry entry, PlacePickerFetchParams key) {
        boolean z = true;
        if (entry.params.getLocation() == null && key.getLocation() == null) {
            return true;
        }
        if (entry.params.getLocation() == null || key.getLocation() == null) {
            return false;
        }
        if (entry.params.getLocation().hasAccuracy() || key.getLocation().hasAccuracy()) {
            if (!entry.params.getLocation().hasAccuracy() || !key.getLocation().hasAccuracy()) {
                return false;
            }
            // Adding 5 keeps small accuracies from inflating the ratio. Accuracies 10 and 15
            // become 15 and 20, a ratio of 1.33, which is compatible. Accuracies 10 and 20 become
            // 15 and 25, a ratio of 1.67, which is not.
            float entryAccuracy = entry.params.getLocation().getAccuracy() + 5.0f;
            float keyAccuracy = key.getLocation().getAccuracy() + 5.0f;
            if (!(((double) (Math.max(entryAccuracy, keyAccuracy) / Math.min(entryAccuracy, keyAccuracy))) < 1.5d)) {
                z = false;
            }
            return z;
        }
        return true;
    }

    private boolean matchesQuery(PlacePickerCache$Entry entry, PlacePickerFetchParams key) {
        // Objects.equal is null-safe, so two null queries match.
        return Objects.equal(entry.params.getQuery(), key.getQuery());
    }

    private double distanceBetween(PlacePickerFetchParams entryKey, PlacePickerFetchParams key) {
        if (entryKey.getLocation() == null && key.getLocation() == null) {
            return 0.0d;
        }
        if (entryKey.getLocation() == null || key.getLocation() == null) {
            // With only one side located, the distance is infinite, so that entry never wins the
            // nearest choice and never passes the leniency check.
            return Double.POSITIVE_INFINITY;
        }
        return (double) entryKey.getLocation().distanceTo(key.getLocation());
    }

    private PlacePickerCache$Entry createEntry(PlacePickerFetchParams key, SearchResults results) {
        // The timestamp comes from the injected clock and is what evictExpired compares against.
        return new PlacePickerCache$Entry(key, results, this.clock.now());
    }

    final void evictExpired() {
        for (Iterator<PlacePickerCache$Entry> iter = this.entries.iterator(); iter.hasNext(); ) {
            if (iter.next().timestamp < this.clock.now() - (this.ttlMillis / 2)) {
                iter.remove();
            }
        }
    }

    private void trimEntries() {
        if (this.entries.size() > 20) {
            // Clears the front of the list. With 23 entries, indices 0 to 2, the three oldest, are
            // removed.
            this.entries.subList(0, this.entries.size() - 20).clear();
        }
    }
}
