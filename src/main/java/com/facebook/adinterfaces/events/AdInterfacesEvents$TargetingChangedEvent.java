package com.facebook.adinterfaces.events;

import com.facebook.adinterfaces.events.external.AdInterfacesEvent;

/**
 * The ad's audience (its targeting) was changed; what depends on it, such as budget
 * recommendations, is to be fetched again.
 */
public class AdInterfacesEvents$TargetingChangedEvent extends AdInterfacesEvent {
}
