/*
 * Exposes a set of gatekeeper name strings through the GatekeeperSetProvider interface by
 * returning the static GateKeepers.gateKeepers field. getInstance keeps a single provider per
 * process. The constructor takes no dependencies, so the provider holds no state of its own.
 */
package com.facebook.events.gating;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventsGatekeeperSetProvider implements GatekeeperSetProvider {
    private static volatile EventsGatekeeperSetProvider INSTANCE;

    private static EventsGatekeeperSetProvider createInstance() {
        return new EventsGatekeeperSetProvider();
    }

    /**
     * Returns the same GateKeepers.gateKeepers set on every call.
     */
    public final ImmutableSet<String> getGatekeepers() {
        return GateKeepers.gateKeepers;
    }

    @Inject
    public EventsGatekeeperSetProvider() {
    }

    /**
     * Double-checked singleton creation under the class lock; it returns null when called with a
     * null injector before any instance exists. The saved scope byte and the singleton scope are
     * restored in finally blocks even if creation throws.
     */
    public static EventsGatekeeperSetProvider getInstance(@Nullable InjectorLike injector) {
        if (INSTANCE == null) {
            synchronized (EventsGatekeeperSetProvider.class) {
                if (INSTANCE == null && injector != null) {
                    ScopeSet set = ScopeSet.get();
                    byte b = set.getScope();
                    try {
                        InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            injector.getApplicationInjector();
                            INSTANCE = createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        set.exitScope(b);
                    }
                }
            }
        }
        return INSTANCE;
    }
}
