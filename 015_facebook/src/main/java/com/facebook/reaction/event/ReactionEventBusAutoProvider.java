/*
 * Provides buses to the injector. Each get call builds a new ReactionEventBus, bypassing the
 * getInstance cache.
 */
package com.facebook.reaction.event;

import com.facebook.inject.AbstractProvider;

public final class ReactionEventBusAutoProvider extends AbstractProvider<ReactionEventBus> {
    @Override
    public ReactionEventBus get() {
        return createInstance();
    }

    public ReactionEventBus createInstance() {
        return new ReactionEventBus();
    }
}
