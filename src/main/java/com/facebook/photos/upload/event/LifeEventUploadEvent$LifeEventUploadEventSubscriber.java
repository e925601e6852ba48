package com.facebook.photos.upload.event;

public abstract class LifeEventUploadEvent$LifeEventUploadEventSubscriber
    extends MediaUploadEventSubscriber<LifeEventUploadEvent> {
  /**
   * Only LifeEventUploadEvent instances are routed to this subscriber.
   */
  public Class<LifeEventUploadEvent> getEventClass() {
    return LifeEventUploadEvent.class;
  }
}
