/*
 * Base for a subscriber to EditPhotoEvents$SelfieCamFirstProfilePicClickedEvent, a header event;
 * it fixes the event class, and a subclass adds the handling.
 */
package com.facebook.timeline.event;

import android.os.ParcelUuid;

public abstract class EditPhotoEvents$SelfieCamFirstProfilePicClickedEventSubscriber extends TimelineHeaderEventSubscriber<EditPhotoEvents$SelfieCamFirstProfilePicClickedEvent> {
  /**
   * Leaves the fragment uuid null, through the base class's no-arg constructor.
   */
  public EditPhotoEvents$SelfieCamFirstProfilePicClickedEventSubscriber() {
  }

  public EditPhotoEvents$SelfieCamFirstProfilePicClickedEventSubscriber(ParcelUuid fragmentUuid) {
    super(fragmentUuid);
  }

  @Override
  public final Class<EditPhotoEvents$SelfieCamFirstProfilePicClickedEvent> getEventClass() {
    return EditPhotoEvents$SelfieCamFirstProfilePicClickedEvent.class;
  }
}
