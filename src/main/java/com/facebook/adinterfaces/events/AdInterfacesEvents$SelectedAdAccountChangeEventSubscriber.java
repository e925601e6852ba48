/*
 * Subscriber bound to AdInterfacesEvents$SelectedAdAccountChangeEvent; subclasses implement
 * onEvent to learn the new and previous ad account ids from the bus.
 */
package com.facebook.adinterfaces.events;

import com.facebook.adinterfaces.events.external.AdInterfacesEventSubscriber;

public abstract class AdInterfacesEvents$SelectedAdAccountChangeEventSubscriber
    extends AdInterfacesEventSubscriber<AdInterfacesEvents$SelectedAdAccountChangeEvent> {
  @Override
  public Class<AdInterfacesEvents$SelectedAdAccountChangeEvent> getEventClass() {
    return AdInterfacesEvents$SelectedAdAccountChangeEvent.class;
  }
}
