/*
 * Keeps the current user's latest ranked list of thread keys, with known users for one-to-one
 * threads, and rebuilds a full data pack from it on request. update stores immutable copies and
 * stamps the time from the injected clock. getDataPack discards the ranking once it is more than
 * an hour old; otherwise it resolves group summaries and missing users through DataCache. Both
 * methods synchronize on the instance, which guards the three mutable fields, and getInstance
 * keeps one instance per user scope.
 */
package com.facebook.orca.cache;

import android.content.Context;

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
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ConcurrentMap;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

@ThreadSafe
@UserScoped
public class RankedThreadsCache {
    private final DataCache dataCache;
    private final Clock clock;

    /**
     * Ranking order as given to update. It is null before the first update and again after expiry,
     * and getDataPack returns null in both cases.
     */
    @GuardedBy("this")
    private ImmutableList<ThreadKey> threadKeys;

    @GuardedBy("this")
    private ImmutableMap<ThreadKey, User> usersByKey;

    /**
     * Clock time of the last update; it starts at zero.
     */
    @GuardedBy("this")
    private long lastUpdateTime;

    @Inject
    public RankedThreadsCache(DataCache dataCache, Clock clock) {
        this.dataCache = dataCache;
        this.clock = clock;
    }

    public synchronized void update(RankedThreadsDataPack dataPack) {
        this.threadKeys = ImmutableList.copyOf(dataPack.threadKeys);
        this.usersByKey = ImmutableMap.copyOf(dataPack.users);
        this.lastUpdateTime = this.clock.now();
    }

    public synchronized RankedThreadsDataPack getDataPack() {
        // Cached ranking is dropped after one hour.
        boolean tooOld = this.clock.now() - this.lastUpdateTime > 3600000;
        // Example: an update at 1,000 ms and a read at 3,601,001 ms give an age of 3,600,001, so
        // both fields are cleared and every later call returns null until update runs again. An
        // age of exactly 3,600,000 still counts as fresh.
        if (tooOld) {
            this.threadKeys = null;
            this.usersByKey = null;
        }
        if (this.threadKeys == null) {
            return null;
        }
        ImmutableMap.Builder<ThreadKey, ThreadSummary> threadSummaries = new ImmutableMap.Builder<>();
        ImmutableMap.Builder<ThreadKey, User> users = new ImmutableMap.Builder<>();
        // Walks the keys in ranked order. Group keys take a summary from DataCache, one-to-one
        // keys take a user, and keys of any other type add nothing. A key whose lookup finds
        // nothing is left out of the maps but stays in the returned key list.
        for (ThreadKey threadKey : this.threadKeys) {
            if (threadKey.type == ThreadKey.Type.GROUP) {
                ThreadSummary threadSummary = this.dataCache.getThreadSummary(threadKey);
                if (threadSummary != null) {
                    threadSummaries.put(threadKey, threadSummary);
                }
            } else if (threadKey.type == ThreadKey.Type.ONE_TO_ONE) {
                User user = this.usersByKey.get(threadKey);
                if (user == null) {
                    // Falls back to DataCache and builds the user key from the thread's
                    // otherUserId as a decimal string, so 42 becomes UserKey.fromFbId("42").
                    user = this.dataCache.getUser(UserKey.fromFbId(Long.toString(threadKey.otherUserId)));
                }
                if (user != null) {
                    users.put(threadKey, user);
                }
            }
        }
        return new RankedThreadsDataPack(this.threadKeys, threadSummaries.build(), users.build());
    }

    private static RankedThreadsCache create(InjectorLike injectorLike) {
        return new RankedThreadsCache(DataCache.getInstance(injectorLike), (Clock) SystemClockMethodAutoProvider.getInstance(injectorLike));
    }

    /**
     * Created lazily and used only as the key under which this class's instance sits in each user
     * scope's object map. It is volatile so the double-checked creation below is visible to other
     * threads.
     */
    private static volatile Object userScopeKey;

    // Returns the instance held in the current user's scope, creating it on first use.
    public static RankedThreadsCache getInstance(InjectorLike injectorLike) {
        RankedThreadsCache instance;
        if (userScopeKey == null) {
            synchronized (RankedThreadsCache.class) {
                if (userScopeKey == null) {
                    userScopeKey = new Object();
                }
            }
        }
        ScopeSet $ul_scopeSet = ScopeSet.get();
        UserScope $ul_userScope = UserScopeMethodAutoProvider.provideUserScope(injectorLike);
        Context $ul_context = injectorLike.getInjector().getScopeAwareInjector().getContext();
        if ($ul_context != null) {
            UserScopeInfo $ul_userScopeInfo = $ul_userScope.getScopeInfo($ul_context);
            try {
                ConcurrentMap<Object, Object> $ul_userScopeScopedObjects = $ul_userScopeInfo.getScopedObjects();
                Object $ul_obj = $ul_userScopeScopedObjects.get(userScopeKey);
                // NULL_INSTANCE records that create produced null earlier in this scope; that case
                // skips creation and returns null.
                if ($ul_obj != UserScope.NULL_INSTANCE) {
                    if ($ul_obj == null) {
                        byte $ul_initialScopeSeqNum = $ul_scopeSet.enterScope((byte) 4);
                        try {
                            InjectorThreadStack $ul_injectorThreadStack = $ul_userScope.enterScope($ul_userScopeInfo);
                            RankedThreadsCache $ul_obj2;
                            try {
                                $ul_obj2 = create($ul_injectorThreadStack.getCurrentInjector());
                            } finally {
                                $ul_userScope.exitScope($ul_injectorThreadStack);
                            }
                            if ($ul_obj2 == null) {
                                // putIfAbsent settles a race: if another thread stored an instance
                                // first, that instance is returned and used, and the one built
                                // here is dropped.
                                instance = (RankedThreadsCache) $ul_userScopeScopedObjects.putIfAbsent(userScopeKey, UserScope.NULL_INSTANCE);
                            } else {
                                instance = (RankedThreadsCache) $ul_userScopeScopedObjects.putIfAbsent(userScopeKey, $ul_obj2);
                            }
                            if (instance == null) {
                                instance = $ul_obj2;
                            }
                        } finally {
                            $ul_scopeSet.exitScope($ul_initialScopeSeqNum);
                        }
                    } else {
                        instance = (RankedThreadsCache) $ul_obj;
                    }
                    return instance;
                }
                instance = null;
                return instance;
            } finally {
                // The scope info is released on every path, including the early returns and any
                // exception.
                $ul_userScopeInfo.release();
            }
        } else {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
    }
}
