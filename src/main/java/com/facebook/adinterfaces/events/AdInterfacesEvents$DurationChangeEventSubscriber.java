/*
 * Subscriber bound to AdInterfacesEvents$DurationChangeEvent; subclasses implement onEvent to
 * receive the new duration in days from the bus.
 */
package com.facebook.adinterfaces.events;

import com.facebook.adinterfaces.events.external.AdInterfacesEventSubscriber;

public abstract class AdInterfacesEvents$DurationChangeEventSubscriber
    extends AdInterfacesEventSubscriber<AdInterfacesEvents$DurationChangeEvent> {
  @Override
  public Class<AdInterfacesEvents$DurationChangeEvent> getEventClass() {
    return AdInterfacesEvents$DurationChangeEvent.class;
  }
}
