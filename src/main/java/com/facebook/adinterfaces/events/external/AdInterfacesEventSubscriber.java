package com.facebook.adinterfaces.events.external;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Handles one kind of {@link AdInterfacesEvent} from the ad interfaces event bus.
 */
public abstract class AdInterfacesEventSubscriber<T extends AdInterfacesEvent>
    extends FbEventSubscriber<T> {
}
