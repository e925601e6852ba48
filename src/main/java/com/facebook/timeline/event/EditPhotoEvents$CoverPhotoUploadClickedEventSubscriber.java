/*
 * Abstract handler bound to EditPhotoEvents$CoverPhotoUploadClickedEvent; subclasses supply the
 * handling, while the event class stays fixed.
 */
package com.facebook.timeline.event;

import android.os.ParcelUuid;

public abstract class EditPhotoEvents$CoverPhotoUploadClickedEventSubscriber extends TimelineHeaderEventSubscriber<EditPhotoEvents$CoverPhotoUploadClickedEvent> {
  public EditPhotoEvents$CoverPhotoUploadClickedEventSubscriber() {
  }

  public EditPhotoEvents$CoverPhotoUploadClickedEventSubscriber(ParcelUuid fragmentUuid) {
    super(fragmentUuid);
  }

  /**
   * final, so no subclass can bind itself to another event type.
   */
  @Override
  public final Class<EditPhotoEvents$CoverPhotoUploadClickedEvent> getEventClass() {
    return EditPhotoEvents$CoverPhotoUploadClickedEvent.class;
  }
}
