/*
 * Builds long action ids by multiplying a base value by one million and adding a process-wide
 * counter, and converts between ids and bases. A single instance is created lazily through the
 * injector under singleton scope, but the id methods are static and need no instance.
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
    private static volatile ActionIdHelper instance;
    /**
     * Shared by every caller and never reset. Recovering the base by division works only while the
     * counter stays below 1000000.
     */
    public static AtomicLong actionIdCounter = new AtomicLong(0L);

    private static ActionIdHelper createInstance() {
        return new ActionIdHelper();
    }

    @Inject
    public ActionIdHelper() {
    }

    // Scales the base by one million and adds a running counter so ids sharing a base stay unique.
    public static long generateActionId(long base) {
        return (base * 1000000L) + actionIdCounter.incrementAndGet();
    }

    public static ActionIdHelper getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (ActionIdHelper.class) {
                // If the injector is null and no instance exists yet, nothing is created and null
                // is returned.
                if (instance == null && injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedScope = scopeSet.enterSingletonScope();
                    try {
                        // The scopes are entered in this order and left in reverse by the nested
                        // finally blocks, even when creation throws.
                        InjectorThreadStack injectorThreadStack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
                        try {
                            injector.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(savedScope);
                    }
                }
            }
        }
        return instance;
    }

    public static long actionIdFromBase(long base) {
        // Gives the id with a zero counter part, for example 5 gives 5000000. generateActionId
        // always adds at least 1, so it never returns this value.
        return 1000000L * base;
    }

    public static long baseFromActionId(long actionId) {
        // Integer division drops the counter part: 5000003 gives 5.
        return actionId / 1000000L;
    }
}
