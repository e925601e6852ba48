package com.facebook.events.events;

import com.facebook.content.event.FbEvent;

/**
 * A change to an event the viewer acts on (an RSVP, saving it, posting to it, inviting people),
 * posted on the {@link EventsEventBus}.
 */
public abstract class EventsEvent implements FbEvent {
}
