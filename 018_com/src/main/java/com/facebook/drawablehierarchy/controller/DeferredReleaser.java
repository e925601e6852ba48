/*
 * Delays Releasable.release to a later main-thread message, so that a release can still be
 * cancelled before it runs. scheduleDeferredRelease adds to a shared pending set and posts the
 * drain runnable when the set grows from empty to one entry. cancelDeferredRelease only removes
 * the entry. The drain runnable releases each entry that is still pending and posts itself again
 * if the set has refilled.
 */
package com.facebook.drawablehierarchy.controller;

import android.os.Handler;
import android.os.Looper;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeferredReleaser {
    private static DeferredReleaser instance;
    /**
     * Bound to the main looper, so releases run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable drainRunnable = new ReleaseRunnable(this);
    /**
     * Releasables waiting for release, shared by the scheduling methods and the drain runnable.
     */
    final Set<DeferredReleaser$Releasable> pendingReleasables = Sets.newHashSet();

    class ReleaseRunnable implements Runnable {
        final DeferredReleaser releaser;

        ReleaseRunnable(DeferredReleaser deferredReleaser) {
            this.releaser = deferredReleaser;
        }

        @Override
        public void run() {
            // Iterates over a copy because release may schedule or cancel entries; a false remove
            // skips entries cancelled earlier in this pass.
            for (DeferredReleaser$Releasable release : new HashSet<DeferredReleaser$Releasable>(this.releaser.pendingReleasables)) {
                if (this.releaser.pendingReleasables.remove(release)) {
                    release.release();
                }
            }
            // Entries added during the pass, while the set was non-empty, posted no runnable of
            // their own, so this repost drains them.
            if (!this.releaser.pendingReleasables.isEmpty()) {
                this.releaser.handler.post(this.releaser.drainRunnable);
            }
        }
    }

    private static DeferredReleaser create(InjectorLike injectorLike) {
        return new DeferredReleaser();
    }

    public static DeferredReleaser getInstance(@Nullable InjectorLike injectorLike) {
        DeferredReleaser deferredReleaser;
        // Creates the singleton lazily inside the injector's singleton scope; with a null injector
        // and no instance yet it returns null.
        synchronized (DeferredReleaser.class) {
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte scopeSetId = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        instance = create(injectorLike.getScopeAwareInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    scopeSet.exitScope(scopeSetId);
                }
            }
            deferredReleaser = instance;
        }
        return deferredReleaser;
    }

    @Inject
    public DeferredReleaser() {
    }

    public void scheduleDeferredRelease(DeferredReleaser$Releasable releasable) {
        // Adding to a non-empty set posts nothing more; e.g. scheduling A and then B posts once,
        // and one run releases both.
        if (this.pendingReleasables.add(releasable) && this.pendingReleasables.size() == 1) {
            this.handler.post(this.drainRunnable);
        }
    }

    public void cancelDeferredRelease(DeferredReleaser$Releasable releasable) {
        this.pendingReleasables.remove(releasable);
    }
}
