/*
 * Builds action ids that pack a base value and a counter into one long, computed as base times
 * 1,000,000 plus the next counter value. The single instance is created lazily under the class
 * lock. toActionIdBase and toTimestamp scale by the same factor in opposite directions.
 */
package com.facebook.orca.threads;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActionIdHelper {
    private static ActionIdHelper instance;
    /**
     * Static and incremented atomically, so concurrent calls get distinct suffixes; the first
     * value handed out is 1.
     */
    public static AtomicLong actionIdCounter = new AtomicLong(0);

    private static ActionIdHelper createInstance(InjectorLike injectorLike) {
        return new ActionIdHelper();
    }

    @Inject
    public ActionIdHelper() {
    }

    public static ActionIdHelper getInstance(@Nullable InjectorLike injectorLike) {
        ActionIdHelper actionIdHelper;
        synchronized (ActionIdHelper.class) {
            // Returns null while no instance exists and the injector is null. Otherwise the first
            // call that has an injector creates the instance inside the singleton scope, using the
            // application injector.
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte previous = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = (SingletonScope) injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack stack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(stack);
                    }
                } finally {
                    scopeSet.exitScope(previous);
                }
            }
            actionIdHelper = instance;
        }
        return actionIdHelper;
    }

    public long createActionId(long j) {
        // Example: j = 42 with the counter at 6 gives 42,000,007. toTimestamp of that result gives
        // back 42 as long as the counter stays below 1,000,000.
        return (1000000 * j) + actionIdCounter.incrementAndGet();
    }

    public long toActionIdBase(long j) {
        return j * 1000000;
    }

    public long toTimestamp(long j) {
        return j / 1000000;
    }
}
