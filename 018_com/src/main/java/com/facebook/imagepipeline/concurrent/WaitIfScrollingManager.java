/*
 * Lets callers wait until the user stops interacting by handing out futures that complete when the
 * interaction listener reports the end of interaction. While no interaction is under way the
 * caller gets an already-completed future; otherwise a pending future is recorded and all are
 * completed together when the flag turns false. Pending futures are held weakly, so ones the
 * caller has dropped can be collected and are simply discarded.
 */
package com.facebook.imagepipeline.concurrent;

import com.facebook.common.userinteraction.DefaultUserInteractionController;
import com.facebook.common.userinteraction.UserInteractionController;
import com.facebook.common.userinteraction.UserInteractionListener;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WaitIfScrollingManager implements UserInteractionListener {
    private static WaitIfScrollingManager instance;
    @GuardedBy("this")
    private final List<WeakReference<SettableFuture<ResultWithExtra<Void>>>> pendingFutures = Lists.newArrayList();
    /**
     * Volatile so the unlocked fast-path read in waitIfScrolling sees the latest value written by
     * the listener callback.
     */
    private volatile boolean userInteracting;

    private static WaitIfScrollingManager createInstance(InjectorLike injectorLike) {
        return new WaitIfScrollingManager((UserInteractionController) DefaultUserInteractionController.getInstance(injectorLike));
    }

    @Inject
    public WaitIfScrollingManager(UserInteractionController userInteractionController) {
        this.userInteracting = false;
        userInteractionController.addListener(this);
    }

    public ListenableFuture<ResultWithExtra<Void>> waitIfScrolling() {
        if (!this.userInteracting) {
            return Futures.immediateFuture(ResultWithExtra.create(null));
        }
        SettableFuture<ResultWithExtra<Void>> future = SettableFuture.create();
        synchronized (this) {
            // Re-checked under the monitor: onUserInteractionChanged writes the flag before
            // entering the synchronized completePendingFutures, so a future added here while the
            // flag is still true is completed by that later drain.
            if (!this.userInteracting) {
                return Futures.immediateFuture(ResultWithExtra.create(null));
            }
            this.pendingFutures.add(new WeakReference<SettableFuture<ResultWithExtra<Void>>>(future));
        }
        return future;
    }

    private synchronized void completePendingFutures() {
        Iterator<WeakReference<SettableFuture<ResultWithExtra<Void>>>> iterator = this.pendingFutures.iterator();
        while (iterator.hasNext()) {
            SettableFuture<ResultWithExtra<Void>> future = iterator.next().get();
            // Each entry is removed whether or not its future was collected, leaving the list
            // empty after the drain.
            iterator.remove();
            if (future != null) {
                future.set(ResultWithExtra.create(null));
            }
        }
    }

    public void onUserInteractionChanged(boolean userInteracting) {
        this.userInteracting = userInteracting;
        // Only the end of interaction completes waiters; the start of interaction just sets the
        // flag for later calls.
        if (!this.userInteracting) {
            completePendingFutures();
        }
    }

    public static WaitIfScrollingManager getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (WaitIfScrollingManager.class) {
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
