package com.facebook.adinterfaces.events.external;

/**
 * Told when a boosted post's promotion status changes
 * ({@link AdInterfacesExternalEvents$BoostedPostStatusChangedEvent}). Raw, so a subclass may take
 * the event as a plain FbEvent.
 */
@SuppressWarnings("rawtypes")
public abstract class AdInterfacesExternalEvents$BoostedPostStatusChangedEventSubscriber
    extends AdInterfacesEventSubscriber {
  @Override
  public Class getEventClass() {
    return AdInterfacesExternalEvents$BoostedPostStatusChangedEvent.class;
  }
}
