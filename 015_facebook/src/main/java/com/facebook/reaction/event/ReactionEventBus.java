package com.facebook.reaction.event;

import com.facebook.content.event.FbEventBus;
import com.facebook.content.event.FbEventSubscriber;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope so every injected poster and subscriber shares one bus.
 */
@Singleton
public class ReactionEventBus extends FbEventBus<FbEventSubscriber<? extends ReactionEvent>, ReactionEvent> {
    @Inject
    public ReactionEventBus() {
    }
}
