/*
 * Keeps one FutureLock per key and routes acquire, release and priority calls to it, so clients
 * contend separately for each key. A lock is created on the first acquire for its key and dropped
 * once a release leaves it without clients. A reverse index of keys per client lets releaseAll
 * free everything a client holds or waits for. Futures and listener callbacks of every lock run on
 * the off-UI-thread executor, and the manager's maps are guarded by its monitor.
 */
package com.facebook.imagepipeline.concurrent;

import com.facebook.common.executors.ImageOffUiThreadExecutor;
import com.facebook.common.executors.ListeningExecutorService_ImageOffUiThreadExecutorMethodAutoProvider;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FutureLockManager {
    private static FutureLockManager instance;
    @VisibleForTesting
    @GuardedBy("this")
    final Map<Object, FutureLock> locks = Maps.newHashMap();
    @VisibleForTesting
    @GuardedBy("this")
    final Map<Object, Set<Object>> keysByClient = Maps.newHashMap();
    final ListeningExecutorService executor;

    private static FutureLockManager createInstance(InjectorLike injectorLike) {
        return new FutureLockManager(ListeningExecutorService_ImageOffUiThreadExecutorMethodAutoProvider.getInstance(injectorLike));
    }

    @Inject
    public FutureLockManager(@ImageOffUiThreadExecutor ListeningExecutorService offUiThreadExecutor) {
        this.executor = offUiThreadExecutor;
    }

    /**
     * Synchronized as a whole so lock creation, the map insert and the client's acquire happen
     * together with respect to other synchronized manager methods; a second acquire by the same
     * client on the same key throws inside FutureLock.acquire.
     */
    public synchronized ListenableFuture<Void> acquire(Object key, Object client, Priority priority) {
        FutureLock lock;
        Preconditions.checkNotNull(key);
        Preconditions.checkNotNull(client);
        addClientKey(key, client);
        lock = getLock(key);
        if (lock == null) {
            lock = new FutureLock();
            this.locks.put(key, lock);
        }
        return lock.acquire(client, priority, this.executor);
    }

    public static Lazy<FutureLockManager> getLazy(InjectorLike injectorLike) {
        return new Provider_FutureLockManager__com_facebook_imagepipeline_concurrent_FutureLockManager__INJECTED_BY_TemplateInjector(injectorLike, true);
    }

    public void release(Object key, Object client) {
        Preconditions.checkNotNull(key);
        Preconditions.checkNotNull(client);
        // The reverse index is updated first; when called from releaseAll the client's entry is
        // already gone and this step does nothing.
        removeClientKey(key, client);
        FutureLock lock = getLock(key);
        // Releasing a key that has no lock fails here with NullPointerException.
        Preconditions.checkNotNull(lock);
        if (lock.release(client, this.executor)) {
            // removeLockIfUnused checks hasClients again under the manager's monitor before
            // removing the entry.
            removeLockIfUnused(key);
        }
    }

    public void releaseAll(Object client) {
        Preconditions.checkNotNull(client);
        Set<Object> keys;
        synchronized (this) {
            // The whole key set is taken out in one step, so the loop below works on a set no
            // other call can change.
            keys = this.keysByClient.remove(client);
        }
        if (keys != null) {
            for (Object key : keys) {
                release(key, client);
            }
        }
    }

    public Priority getHighestPriority(Object key) {
        FutureLock lock = getLock(key);
        Preconditions.checkNotNull(lock);
        return lock.getHighestPriority();
    }

    public void setPriority(Object key, Object client, Priority priority) {
        FutureLock lock = getLock(key);
        // As in getHighestPriority, a key without a lock fails here; an unknown client fails
        // inside FutureLock.setPriority with IllegalArgumentException.
        Preconditions.checkNotNull(lock);
        lock.setPriority(client, priority, this.executor);
    }

    private synchronized void addClientKey(Object key, Object client) {
        Set<Object> keys = this.keysByClient.get(client);
        if (keys == null) {
            keys = Sets.newHashSet();
            this.keysByClient.put(client, keys);
        }
        keys.add(key);
    }

    private synchronized void removeClientKey(Object key, Object client) {
        Set<Object> keys = this.keysByClient.get(client);
        if (keys != null) {
            keys.remove(key);
            if (keys.isEmpty()) {
                this.keysByClient.remove(client);
            }
        }
    }

    private synchronized void removeLockIfUnused(Object key) {
        FutureLock lock = getLock(key);
        if (!(lock == null || lock.hasClients())) {
            this.locks.remove(key);
        }
    }

    private synchronized FutureLock getLock(Object key) {
        return this.locks.get(key);
    }

    /**
     * Builds the singleton at most once under the class lock; with a null injector and no instance
     * yet it returns null.
     */
    public static FutureLockManager getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (FutureLockManager.class) {
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScopes = scopeSet.getScope();
                try {
                    // the singleton is built inside the singleton scope
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
        }
        return instance;
    }
}
