/*
 * Computes the ThreadPriority for the pending send queue. It passes the result of
 * ProductMethodAutoProvider.getInstance and a Provider from
 * Boolean_IsSendQueuesPriorityUrgentEnabledGatekeeperAutoProvider to
 * SendMessageModule.providePendingSendQueueThreadPriority. The instance get() resolves both with
 * this provider as the injector. The static getInstance does the same against an injector the
 * caller supplies, and neither caches.
 */
package com.facebook.orca.send;

import com.facebook.common.executors.ThreadPriority;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class ThreadPriority_PendingSendQueueMethodAutoProvider extends AbstractProvider<ThreadPriority> {
    public final ThreadPriority get() {
        return provideValue();
    }

    private ThreadPriority provideValue() {
        // A Provider is passed rather than a Boolean, so when and whether the flag is read is left
        // to providePendingSendQueueThreadPriority.
        return SendMessageModule.providePendingSendQueueThreadPriority(ProductMethodAutoProvider.getInstance(this), Boolean_IsSendQueuesPriorityUrgentEnabledGatekeeperAutoProvider.getProvider(this));
    }

    private static ThreadPriority createValue(InjectorLike injectorLike) {
        return SendMessageModule.providePendingSendQueueThreadPriority(ProductMethodAutoProvider.getInstance(injectorLike), Boolean_IsSendQueuesPriorityUrgentEnabledGatekeeperAutoProvider.getProvider(injectorLike));
    }

    /**
     * Static entry point that needs no provider instance; it builds a fresh ThreadPriority from
     * the given injector on every call.
     */
    public static ThreadPriority getInstance(InjectorLike injectorLike) {
        return createValue(injectorLike);
    }
}
