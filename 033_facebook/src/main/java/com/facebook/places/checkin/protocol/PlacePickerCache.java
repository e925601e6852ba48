/*
 * A per-user, in-memory cache of place-search result futures, keyed by the search query and the
 * location it was made from. put appends a timestamped entry, schedules a prune on a Handler, and
 * keeps only the 20 newest entries. get looks for the entry with the same query and similar
 * accuracy that is closest to the request's location, and returns its future only if that entry is
 * close enough. All of these methods share the entries list, and the Handler posts pruning to the
 * looper of the thread that built the cache.
 */
package com.facebook.places.checkin.protocol;

import android.content.Context;
import android.os.Handler;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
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
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

@UserScoped
public class PlacePickerCache {
    private static volatile Object sScopeKey;

    /**
     * Static, so every instance shares it. pruneExpiredEntries uses half of this value as the age
     * limit.
     */
    private static long sEntryLifetimeMs = 86400000L;

    private final Clock clock;
    private final Handler handler;

    @VisibleForTesting
    List<PlacePickerCache$Entry> entries;

    private final Runnable pruneRunnable;

    private static PlacePickerCache createInstance(InjectorLike injector) {
        return new PlacePickerCache((Clock) SystemClockMethodAutoProvider.getInstance(injector));
    }

    public static PlacePickerCache getInstance(InjectorLike injector) {
        if (sScopeKey == null) {
            synchronized (PlacePickerCache.class) {
                if (sScopeKey == null) {
                    sScopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = UserScopeMethodAutoProvider
                .getInstance(injector);
        Context context = injector.getScopeAwareInjector()
                .getInjectorThreadStack()
                .getContext();
        if (context == null)
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        UserScopeInfo userScopeInfo = userScope.getScopeInfo(context);
        try {
            // The scoped-object map belongs to the current user's scope, so each user gets a
            // separate cache.
            ConcurrentMap scopedObjects = userScopeInfo.getScopedObjects();
            Object existing = scopedObjects.get(sScopeKey);
            if (existing == UserScope.NULL_INSTANCE)
                //已快取空實例
                return null;
            if (existing != null)
                //已經有快取的實例
                return (PlacePickerCache) existing;
            // The scope is entered only when a new instance has to be created. A cached hit
            // returns before this point.
            byte previousScope = scopeSet.enterScope((byte) 4);
            try {
                PlacePickerCache created;
                InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
                try {
                    created = createInstance(injectorThreadStack.getCurrentInjector());
                } finally {
                    userScope.exitScope(injectorThreadStack);
                }
                if (created == null) {
                    // putIfAbsent settles races: if another thread stored an instance first, its
                    // instance is returned and the one just built is dropped. Both threads end up
                    // with the same object.
                    existing = scopedObjects.putIfAbsent(sScopeKey, UserScope.NULL_INSTANCE);
                } else {
                    existing = scopedObjects.putIfAbsent(sScopeKey, created);
                }
                if (existing == null) {
                    existing = created;
                }
            } finally {
                scopeSet.exitScope(previousScope);
            }
            return (PlacePickerCache) existing;
        } finally {
            // Runs on every path, including the early returns for a cached instance.
            userScopeInfo.release();
        }
    }


    @Inject
    public PlacePickerCache(Clock clock) {
        this.entries = Lists.newArrayList();
        this.pruneRunnable = new Runnable() {
            @Override
            public void run() {
                pruneExpiredEntries();
            }
        };
        this.clock = clock;
        // new Handler() binds to the looper of the constructing thread, so the cache must be
        // created on a thread that has one.
        this.handler = new Handler();
    }

    @Nullable
    public ListenableFuture<SearchResults> get(PlacePickerFetchParams params) {
        // The match radius is in metres: the larger of 10 and half the request's accuracy. For
        // example, an accuracy of 40 gives max(20, 10) = 20, so an entry 15 m away is returned and
        // one 25 m away is not.
        float maxDistance = 10.0F;
        PlacePickerCache$Entry entry = findBestEntry(params);
        if (entry == null) {
            return null;
        }
        if (params.getLocation() != null) {
            maxDistance = Math.max(params.getLocation().getAccuracy() / 2.0F, maxDistance);
        }
        // When neither side has a location the distance is 0, so an entry with the same query
        // always matches.
        return distanceBetween(entry.params, params) <= maxDistance ? entry.results : null;
    }

    public void put(PlacePickerFetchParams params, ListenableFuture<SearchResults> results) {
        this.entries.add(createEntry(params, results));
        // Each put posts the same runnable again, so pruning can run once for each insertion.
        this.handler.postDelayed(this.pruneRunnable, sEntryLifetimeMs);
        trimToMaxSize();
    }

    public void clear() {
        this.entries.clear();
    }

    private double distanceBetween(PlacePickerFetchParams first, PlacePickerFetchParams second) {
        if ((first.getLocation() == null) && (second.getLocation() == null))
            return 0.0D;
        if ((first.getLocation() == null) || (second.getLocation() == null))
            return (1.0D / 0.0D);
        return first.getLocation().distanceTo(second.getLocation());
    }

    private PlacePickerCache$Entry createEntry(PlacePickerFetchParams params, ListenableFuture<SearchResults> results) {
        return new PlacePickerCache$Entry(params, results, this.clock.now());
    }

    //移除已超過一半存活時間的項目
    final void pruneExpiredEntries() {
        Iterator iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            PlacePickerCache$Entry entry = (PlacePickerCache$Entry) iterator.next();
            // Compares each entry's timestamp against the clock at that moment. An entry older
            // than half of sEntryLifetimeMs is removed, even if it was just returned from get.
            if (entry.timestamp < this.clock.now() - sEntryLifetimeMs / 2L)
                iterator.remove();
        }
    }

    private void trimToMaxSize() {
        // Keeps the last 20 entries in insertion order, so the oldest are dropped first. The field
        // is given a new list instead of being trimmed in place.
        if (this.entries.size() > 20)
            this.entries = new ArrayList<PlacePickerCache$Entry>(
                    this.entries.subList(this.entries.size() - 20, this.entries.size()));
    }

    private PlacePickerCache$Entry findBestEntry(PlacePickerFetchParams params) {
        PlacePickerCache$Entry bestEntry = null;
        Iterator iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            PlacePickerCache$Entry entry = (PlacePickerCache$Entry) iterator.next();
            if (!hasSameQuery(entry, params))
                continue;
            if (!hasSimilarAccuracy(entry, params))
                continue;
            // The strict less-than keeps the earlier entry when two are equally close.
            if ((bestEntry == null) || (distanceBetween(entry.params, params) < distanceBetween(bestEntry.params, params)))
                bestEntry = entry;
        }
        return bestEntry;
    }

    //兩邊都有精確度時 比例要小於1.5才算相近
    private boolean hasSimilarAccuracy(PlacePickerCache$Entry entry, PlacePickerFetchParams params) {
        // Mirrors distanceBetween: two missing locations match each other, and a location on only
        // one side never matches.
        if ((entry.params.getLocation() == null) && (params.getLocation() == null))
            return true;
        if ((entry.params.getLocation() == null) || (params.getLocation() == null))
            return false;
        if ((!entry.params.getLocation().hasAccuracy()) && (!params.getLocation().hasAccuracy()))
            return true;
        if ((!entry.params.getLocation().hasAccuracy()) || (!params.getLocation().hasAccuracy()))
            return false;
        // Adding 5 to each side keeps very small accuracies from looking very different. For
        // example, 1 and 2 give 6/7, about 1.17, which is close. 10 and 20 give 25/15, about 1.67,
        // which is not close. 10 and 14 give 19/15, about 1.27, which is close.
        float entryAccuracy = entry.params.getLocation().getAccuracy() + 5.0F;
        float paramsAccuracy = params.getLocation().getAccuracy() + 5.0F;
        return Math.max(entryAccuracy, paramsAccuracy) / Math.min(entryAccuracy, paramsAccuracy) < 1.5D;
    }

    private boolean hasSameQuery(PlacePickerCache$Entry entry, PlacePickerFetchParams params) {
        // Objects.equal handles null, so two searches with a null query count as the same query.
        return Objects.equal(entry.params.getQuery(), params.getQuery());
    }

}
