/*
 * Subscriber bound to AdInterfacesEvents$TargetingChangedEvent; subclasses implement onEvent to
 * react when the ad's audience changes.
 */
package com.facebook.adinterfaces.events;

import com.facebook.adinterfaces.events.external.AdInterfacesEventSubscriber;

public abstract class AdInterfacesEvents$TargetingChangedSubscriber
    extends AdInterfacesEventSubscriber<AdInterfacesEvents$TargetingChangedEvent> {
  @Override
  public Class<AdInterfacesEvents$TargetingChangedEvent> getEventClass() {
    return AdInterfacesEvents$TargetingChangedEvent.class;
  }
}
