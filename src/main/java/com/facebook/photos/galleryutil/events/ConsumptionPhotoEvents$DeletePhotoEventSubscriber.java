/*
 * Subclasses subscribe to ConsumptionPhotoEvents$DeletePhotoEvent. This class fixes the event
 * class, so a subclass only supplies the handling.
 */
package com.facebook.photos.galleryutil.events;

/**
 * Receives {@link ConsumptionPhotoEvents$DeletePhotoEvent}s.
 */
public abstract class ConsumptionPhotoEvents$DeletePhotoEventSubscriber
    extends ConsumptionPhotoEventSubscriber<ConsumptionPhotoEvents$DeletePhotoEvent> {
  @Override
  public Class<ConsumptionPhotoEvents$DeletePhotoEvent> getEventClass() {
    // The class literal must name the same type as the type argument above, so change the two
    // together.
    return ConsumptionPhotoEvents$DeletePhotoEvent.class;
  }
}
