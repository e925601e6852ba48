/*
 * Abstract handler bound to EditPhotoEvents$ProfilePicUploadClickedEvent; subclasses supply the
 * handling, while the event class stays fixed.
 */
package com.facebook.timeline.event;

import android.os.ParcelUuid;

public abstract class EditPhotoEvents$ProfilePicUploadClickedEventSubscriber extends TimelineHeaderEventSubscriber<EditPhotoEvents$ProfilePicUploadClickedEvent> {
  public EditPhotoEvents$ProfilePicUploadClickedEventSubscriber() {
  }

  public EditPhotoEvents$ProfilePicUploadClickedEventSubscriber(ParcelUuid fragmentUuid) {
    super(fragmentUuid);
  }

  /**
   * final, so no subclass can bind itself to another event type.
   */
  @Override
  public final Class<EditPhotoEvents$ProfilePicUploadClickedEvent> getEventClass() {
    return EditPhotoEvents$ProfilePicUploadClickedEvent.class;
  }
}
