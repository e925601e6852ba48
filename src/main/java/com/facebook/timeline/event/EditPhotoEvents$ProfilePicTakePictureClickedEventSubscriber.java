/*
 * Abstract handler bound to EditPhotoEvents$ProfilePicTakePictureClickedEvent; subclasses supply
 * the handling, while the event class stays fixed.
 */
package com.facebook.timeline.event;

import android.os.ParcelUuid;

public abstract class EditPhotoEvents$ProfilePicTakePictureClickedEventSubscriber extends TimelineHeaderEventSubscriber<EditPhotoEvents$ProfilePicTakePictureClickedEvent> {
  public EditPhotoEvents$ProfilePicTakePictureClickedEventSubscriber() {
  }

  public EditPhotoEvents$ProfilePicTakePictureClickedEventSubscriber(ParcelUuid fragmentUuid) {
    super(fragmentUuid);
  }

  /**
   * final, so no subclass can bind itself to another event type.
   */
  @Override
  public final Class<EditPhotoEvents$ProfilePicTakePictureClickedEvent> getEventClass() {
    return EditPhotoEvents$ProfilePicTakePictureClickedEvent.class;
  }
}
