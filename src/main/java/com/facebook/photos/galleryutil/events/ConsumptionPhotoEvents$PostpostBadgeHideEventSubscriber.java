/*
 * Subclasses subscribe to ConsumptionPhotoEvents$PostpostBadgeHideEvent. This class reports that
 * event class, and each subclass adds its own handling of the event.
 */
package com.facebook.photos.galleryutil.events;

/**
 * Receives {@link ConsumptionPhotoEvents$PostpostBadgeHideEvent}s.
 */
public abstract class ConsumptionPhotoEvents$PostpostBadgeHideEventSubscriber
    extends ConsumptionPhotoEventSubscriber<ConsumptionPhotoEvents$PostpostBadgeHideEvent> {
  @Override
  public Class<ConsumptionPhotoEvents$PostpostBadgeHideEvent> getEventClass() {
    // The returned class must stay the same type as the generic argument of the superclass, or the
    // two disagree.
    return ConsumptionPhotoEvents$PostpostBadgeHideEvent.class;
  }
}
