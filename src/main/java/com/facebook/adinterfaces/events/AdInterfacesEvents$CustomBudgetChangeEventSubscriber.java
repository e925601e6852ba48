/*
 * Subscriber bound to AdInterfacesEvents$CustomBudgetChangeEvent; subclasses implement only
 * onEvent to receive custom budget changes from the bus.
 */
package com.facebook.adinterfaces.events;

import com.facebook.adinterfaces.events.external.AdInterfacesEventSubscriber;

public abstract class AdInterfacesEvents$CustomBudgetChangeEventSubscriber
    extends AdInterfacesEventSubscriber<AdInterfacesEvents$CustomBudgetChangeEvent> {
  @Override
  public Class<AdInterfacesEvents$CustomBudgetChangeEvent> getEventClass() {
    return AdInterfacesEvents$CustomBudgetChangeEvent.class;
  }
}
