/*
 * A singleton factory that pairs each Callable returning ResultWithExtra with one shared
 * MonotonicClock, producing QueueTimeTrackingCallable wrappers. getInstance builds the factory
 * once under a class lock inside the singleton scope, taking the clock from
 * RealtimeSinceBootClockMethodAutoProvider. The public injectable constructor lets another clock
 * be supplied directly.
 */
package com.facebook.common.executors;

import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class QueueTimeTrackingCallableFactory {
    private static QueueTimeTrackingCallableFactory instance;
    /**
     * Shared by every callable this factory creates.
     */
    private final MonotonicClock clock;

    private static QueueTimeTrackingCallableFactory create(InjectorLike injector) {
        // The provider's result is cast to MonotonicClock, so a value of any other type would fail
        // here with ClassCastException.
        return new QueueTimeTrackingCallableFactory((MonotonicClock) RealtimeSinceBootClockMethodAutoProvider.getInstance(injector));
    }

    @Inject
    public QueueTimeTrackingCallableFactory(MonotonicClock clock) {
        this.clock = clock;
    }

    public <T> QueueTimeTrackingCallable<T> createTrackingCallable(Callable<ResultWithExtra<T>> callable) {
        // Makes a new wrapper on each call; the wrapped callable is not invoked here.
        return new QueueTimeTrackingCallable<>(this.clock, callable);
    }

    public static QueueTimeTrackingCallableFactory getInstance(@Nullable InjectorLike injector) {
        synchronized (QueueTimeTrackingCallableFactory.class) {
            if (instance == null) {
                // With no injector and no cached factory, getInstance returns null instead of
                // building one.
                if (injector != null) {
                    // The singleton is built once, inside the singleton scope
                    ScopeSet $previousScopeSet = ScopeSet.get();
                    byte $previousScopeSetMode = $previousScopeSet.getScope();
                    try {
                        SingletonScope $scopeAwareInjector = injector.getInstance(SingletonScope.class);
                        InjectorThreadStack $previousInScopeInstanceThreadStack = $scopeAwareInjector.enterScope();
                        try {
                            instance = create(injector.getInjector());
                        } finally {
                            $scopeAwareInjector.exitScope($previousInScopeInstanceThreadStack);
                        }
                    } finally {
                        $previousScopeSet.exitScope($previousScopeSetMode);
                    }
                }
            }
        }
        return instance;
    }
}
