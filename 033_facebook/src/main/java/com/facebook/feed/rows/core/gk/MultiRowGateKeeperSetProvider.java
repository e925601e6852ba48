/*
 * Supplies the fixed set of gatekeeper names in GateKeepers.ALL_GATEKEEPERS through the
 * GatekeeperSetProvider interface. It also keeps one process-wide instance, created lazily inside
 * the injector's singleton scope.
 */
package com.facebook.feed.rows.core.gk;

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
public class MultiRowGateKeeperSetProvider implements GatekeeperSetProvider {
    private static MultiRowGateKeeperSetProvider sInstance;

    private static MultiRowGateKeeperSetProvider createInstance(InjectorLike injectorLike) {
        return new MultiRowGateKeeperSetProvider();
    }

    @Inject
    public MultiRowGateKeeperSetProvider() {
    }

    /**
     * Returns the same shared constant on every call, and no instance state is read.
     */
    public ImmutableSet<String> getGatekeepers() {
        return GateKeepers.ALL_GATEKEEPERS;
    }

    /**
     * The class lock lets only one caller create the instance. A null injector before any instance
     * exists yields null. Singleton scope is entered and the injector thread stack pushed before
     * creation, and both are exited in finally blocks in reverse order, so scope state is restored
     * even if creation throws.
     */
    public static MultiRowGateKeeperSetProvider getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (MultiRowGateKeeperSetProvider.class) {
            if (sInstance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte savedScopes = scopeSet.enterSingletonScope();
                try {
                    SingletonScope scope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack stack = scope.enterScope();
                    try {
                        sInstance = createInstance(injectorLike.getInjector());
                    } finally {
                        scope.exitScope(stack);
                    }
                } finally {
                    scopeSet.exitScope(savedScopes);
                }
            }
        }
        return sInstance;
    }
}
