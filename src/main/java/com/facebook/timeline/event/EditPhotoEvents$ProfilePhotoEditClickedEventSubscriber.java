/*
 * Abstract handler bound to EditPhotoEvents$ProfilePhotoEditClickedEvent; subclasses supply the
 * handling, while the event class stays fixed.
 */
package com.facebook.timeline.event;

import android.os.ParcelUuid;

public abstract class EditPhotoEvents$ProfilePhotoEditClickedEventSubscriber extends TimelineHeaderEventSubscriber<EditPhotoEvents$ProfilePhotoEditClickedEvent> {
  public EditPhotoEvents$ProfilePhotoEditClickedEventSubscriber() {
  }

  public EditPhotoEvents$ProfilePhotoEditClickedEventSubscriber(ParcelUuid fragmentUuid) {
    super(fragmentUuid);
  }

  /**
   * final, so no subclass can bind itself to another event type.
   */
  @Override
  public final Class<EditPhotoEvents$ProfilePhotoEditClickedEvent> getEventClass() {
    return EditPhotoEvents$ProfilePhotoEditClickedEvent.class;
  }
}
