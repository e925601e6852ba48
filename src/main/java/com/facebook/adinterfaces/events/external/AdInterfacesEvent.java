package com.facebook.adinterfaces.events.external;

import com.facebook.content.event.FbEvent;

/**
 * An event of the ad interfaces (boost post, edit targeting, budget) screens, posted on their
 * event bus.
 */
public abstract class AdInterfacesEvent implements FbEvent {
}
