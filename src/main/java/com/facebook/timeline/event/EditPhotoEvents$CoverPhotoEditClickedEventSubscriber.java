/*
 * Abstract handler bound to EditPhotoEvents$CoverPhotoEditClickedEvent; subclasses supply the
 * handling, while the event class stays fixed.
 */
package com.facebook.timeline.event;

import android.os.ParcelUuid;

public abstract class EditPhotoEvents$CoverPhotoEditClickedEventSubscriber extends TimelineHeaderEventSubscriber<EditPhotoEvents$CoverPhotoEditClickedEvent> {
  public EditPhotoEvents$CoverPhotoEditClickedEventSubscriber() {
  }

  public EditPhotoEvents$CoverPhotoEditClickedEventSubscriber(ParcelUuid fragmentUuid) {
    super(fragmentUuid);
  }

  /**
   * final, so no subclass can bind itself to another event type.
   */
  @Override
  public final Class<EditPhotoEvents$CoverPhotoEditClickedEvent> getEventClass() {
    return EditPhotoEvents$CoverPhotoEditClickedEvent.class;
  }
}
