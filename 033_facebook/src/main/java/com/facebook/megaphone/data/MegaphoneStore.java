/*
 * Caches one megaphone per location, each with an expiry time, and tells registered listeners when
 * a location's entry changes. fetchMegaphone starts a fetch when nothing fresh is stored and none
 * is pending. MegaphoneStore$1 then calls fetchExtraDataAndStore, which either stores the result
 * right away or waits on an extra-data future through MegaphoneStore$2. putEntry and invalidate
 * post one MegaphoneStore$3 per listener to a lazily created Handler. entries, pendingLocations
 * and listeners are shared with the callbacks, so they use concurrent or synchronized collections.
 */
package com.facebook.megaphone.data;

import android.os.Handler;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.graphql.enums.GraphQLMegaphoneLocation;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.megaphone.fetcher.MegaphoneExtraDataFetcher;
import com.facebook.megaphone.fetcher.MegaphoneFetcher;
import com.facebook.megaphone.model.MegaphoneWithLayout;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import com.google.common.util.concurrent.MoreExecutors;
@Singleton
public class MegaphoneStore implements IHaveUserData {

    private static final String TAG = MegaphoneFetcher.class.getSimpleName();

    /**
     * Written only inside getInstance under the class lock.
     */
    private static MegaphoneStore instance;

    private Map<GraphQLMegaphoneLocation, MegaphoneStore$MegaphoneEntry> entries;
    private Multimap<GraphQLMegaphoneLocation, MegaphoneStore$MegaphoneUpdateListener> listeners;
    /**
     * Package-private so MegaphoneStore$1 can clear it. It holds the locations with a fetch in
     * flight.
     */
    Set<GraphQLMegaphoneLocation> pendingLocations;
    final Clock clock;
    final Lazy<MegaphoneExtraDataFetcher> extraDataFetcher;
    final FbErrorReporter errorReporter;
    private final MegaphoneFetcher megaphoneFetcher;
    /**
     * Created by getHandler with new Handler(), which binds to the looper of the thread that first
     * calls it. That thread is where listener posts later run.
     */
    private Handler handler;
    private AndroidThreadUtil threadUtil;

    private static final long MS_IN_AN_HOUR = 1000 * 60 * 60;

    /**
     * A null megaphone with expiry 0 makes getMegaphone return null, and fetchMegaphone treats it
     * as expired, since any clock time is at least 0.
     */
    private static final MegaphoneStore$MegaphoneEntry EMPTY_ENTRY = new MegaphoneStore$MegaphoneEntry(null, 0);

    /**
     * With no instance yet and a null injector this returns null. Otherwise it builds the instance
     * once, inside the singleton scope. Both scopes are restored in finally blocks even if
     * construction throws.
     */
    public static MegaphoneStore getInstance(@Nullable InjectorLike injector) {
        synchronized (MegaphoneStore.class) {
            if (instance == null && injector != null) {

                ScopeSet $tracer = ScopeSet.get();
                byte $savedScope = $tracer.getScope();
                try {
                    SingletonScope $scope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack $enterScopeAndMemoize = $scope.enterScope();
                    try {
                        instance = newInstance(injector.getScopeAwareInjector());
                    } finally {
                        $scope.exitScope($enterScopeAndMemoize);
                    }
                } finally {
                    $tracer.exitScope($savedScope);
                }

            }
        }
        return instance;
    }

    private static MegaphoneStore newInstance(InjectorLike injector) {
        return new MegaphoneStore(
                SystemClockMethodAutoProvider.getInstance(injector),
                MegaphoneFetcher.getInstance(injector),
                MegaphoneExtraDataFetcher.getLazy(injector),
                DefaultAndroidThreadUtil.getInstance(injector),
                FbErrorReporterImpl.getInstance(injector));
    }

    // Lets MegaphoneStore$1 reach the private fetch-and-store step.
    static void accessFetchExtraDataAndStore(MegaphoneStore store, GraphQLMegaphoneLocation location, MegaphoneWithLayout megaphone) {
        store.fetchExtraDataAndStore(location, megaphone);
    }

    public static Lazy<MegaphoneStore> getLazyInstance(InjectorLike injector) {
        return new Provider_MegaphoneStore__com_facebook_megaphone_data_MegaphoneStore__INJECTED_BY_TemplateInjector(injector, true);
    }

    @Inject
    public MegaphoneStore(
        Clock clock, 
        MegaphoneFetcher megaphoneFetcher, 
        Lazy<MegaphoneExtraDataFetcher> extraDataFetcher,
        AndroidThreadUtil threadUtil, 
        FbErrorReporter errorReporter) {
      
        this.clock = clock;
        this.megaphoneFetcher = megaphoneFetcher;
        this.extraDataFetcher = extraDataFetcher;
        this.threadUtil = threadUtil;
        this.errorReporter = errorReporter;
        this.entries = Maps.newConcurrentMap();
        this.listeners = Multimaps.synchronizedMultimap(HashMultimap.<GraphQLMegaphoneLocation, MegaphoneStore$MegaphoneUpdateListener>create());
        this.pendingLocations = Sets.newSetFromMap(Maps.<GraphQLMegaphoneLocation, Boolean>newConcurrentMap());
    }

    public MegaphoneWithLayout getMegaphone(GraphQLMegaphoneLocation location) {
        // Called here so the handler is bound to the reading thread before any notification needs
        // it.
        getHandler();
        MegaphoneStore$MegaphoneEntry entry = entries.get(location);

        // Return null if no such megaphone was pushed.
        return entry != null ? entry.megaphone : null;
    }

    public void fetchMegaphone(GraphQLMegaphoneLocation location) {
        if (pendingLocations.contains(location)){
            return;
        }
        MegaphoneStore$MegaphoneEntry entry = entries.get(location);
        // Refetch only when nothing is stored or the entry has expired. An expiry equal to now
        // counts as expired. Only a fetch that starts marks the location pending.
        if (entry == null || clock.now() >= entry.expiryTime) {
            // Marked before the fetch starts, because with directExecutor MegaphoneStore$1 may run
            // at once on a completed future. Marking afterwards would undo its removal and block
            // refetches.
            pendingLocations.add(location);
            final ListenableFuture<MegaphoneWithLayout> future = megaphoneFetcher.fetch(location);
            Futures.addCallback(future, new MegaphoneStore$1(this, location), MoreExecutors.directExecutor());
        }
    }

    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    private void fetchExtraDataAndStore(final GraphQLMegaphoneLocation location, @Nullable final MegaphoneWithLayout mw) {
       // A null megaphone is still stored for an hour, so the location reads as null without
       // refetching. For example, now = 5,000 gives expiry 3,605,000.
       if (mw == null || mw.getLayout() == null) {
           // If there's no extra data to fetch. put the megaphone in the store
           putEntry(location, mw, clock.now() + MS_IN_AN_HOUR);
           return;
       }
       
       final String extraDataKey = mw.getLayout().getName();
       // A null future means no extra data is needed for this key.
       final ListenableFuture<?> extraDataFuture = extraDataFetcher.get().createFetchFuture(extraDataKey);
       
       if (extraDataFuture == null) {
           // Nothing to wait for, put the megaphone in the store
           putEntry(location, mw, clock.now() + MS_IN_AN_HOUR);
           return;
       }
       
       // No entry is written until MegaphoneStore$2 runs. The location is already no longer
       // pending, so an expired entry can start another fetch meanwhile.
       threadUtil.addUiThreadCallback(extraDataFuture,
           new MegaphoneStore$2(this, extraDataKey, location, mw));
    }

    public void putEntry(GraphQLMegaphoneLocation location, @Nullable MegaphoneWithLayout megaphone, long expiryTime) {
        // Replaces any earlier entry and notifies even if the megaphone is unchanged.
        entries.put(location, new MegaphoneStore$MegaphoneEntry(megaphone, expiryTime));
        notifyListeners(location);
    }

    public void invalidate(GraphQLMegaphoneLocation location) {
        // Listeners hear of it only when an entry existed. EMPTY_ENTRY takes its place so reads
        // return null and the next fetchMegaphone refetches.
        MegaphoneStore$MegaphoneEntry removed = entries.remove(location);
        if (removed != null) {
            entries.put(location, EMPTY_ENTRY);
            notifyListeners(location);
        }
    }

    public void notifyListeners(GraphQLMegaphoneLocation location) {
        // When no listener is registered for the location, nothing is posted. Each listener gets
        // its own post, so none runs inside putEntry itself.
        for (final MegaphoneStore$MegaphoneUpdateListener listener : listeners.get(location)) {
            getHandler().post(new MegaphoneStore$3(this, listener));
        }
    }

    public void addListener(GraphQLMegaphoneLocation location, MegaphoneStore$MegaphoneUpdateListener listener) {
        // HashMultimap keeps a location–listener pair once, so adding it twice still needs only
        // one removeListener.
        listeners.put(location, listener);
    }

    public void removeListener(GraphQLMegaphoneLocation location, MegaphoneStore$MegaphoneUpdateListener listener) {
        listeners.remove(location, listener);
    }

    @Override
    public void clearUserData() {
        // Listeners and the handler are kept. A fetch already in flight still stores its result
        // when it completes.
        entries.clear();
        pendingLocations.clear();
    }

}
