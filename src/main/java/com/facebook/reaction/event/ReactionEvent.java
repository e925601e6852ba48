package com.facebook.reaction.event;

import com.facebook.content.event.FbEvent;

/**
 * An event posted on the {@link ReactionEventBus}.
 */
public abstract class ReactionEvent implements FbEvent {
}
