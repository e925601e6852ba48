/*
 * A process-wide clock whose readings strictly increase. Each now() call returns the wall time
 * unless that would not pass the last value handed out or recorded; in that case it returns one
 * millisecond past that value. getInstance lazily builds the single instance inside a singleton
 * injection scope. updateLastTime lets callers raise that floor.
 */
package com.facebook.orca.database;

import com.facebook.common.time.Clock;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DbClock
implements Clock {

    private static volatile DbClock INSTANCE;

    private long mLastTime;

    private static DbClock newInstance() {
        return new DbClock();
    }

    @Inject
    public DbClock() {
    }

    public static DbClock getInstance(@Nullable InjectorLike injector) {
        // Double-checked locking: the volatile field makes the published instance visible to other
        // threads. With a null injector and no instance yet, this returns null.
        if (INSTANCE == null) {
            synchronized (DbClock.class) {
                if (INSTANCE == null && injector != null) {
                    ScopeSet scopeSet =
                            ScopeSet.get();
                    byte scopeState = scopeSet.getScope();
                    // Both scopes are restored in finally blocks, even if construction throws.
                    try {
                        InjectorThreadStack injectorThreadStack =
                                (injector.getInstance(
                                        SingletonScope.class))
                                .enterScope();
                        try {
                            injector.getScopeAwareInjector();
                            INSTANCE = newInstance();
                        } finally {
                            SingletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(scopeState);
                    }
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Returns the current time, never less than or equal to a time returned or recorded before.
     */
    @Override
    public final synchronized long now() {
        long now = System.currentTimeMillis();

        if (now <= mLastTime) {
            // Example: the last value is 1000 and the clock reads 1000, so this returns 1001; a
            // second call still reading 1000 returns 1002.
            now = ++mLastTime;
        } else {
            mLastTime = now;
        }
        return now;
    }

    /**
     * Raises the last known time to at least the given value.
     */
    public final synchronized void updateLastTime(long now) {
        mLastTime = Math.max(now, mLastTime);
    }

}
