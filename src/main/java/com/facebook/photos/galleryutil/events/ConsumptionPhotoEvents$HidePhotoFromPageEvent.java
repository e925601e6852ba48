package com.facebook.photos.galleryutil.events;

/**
 * A photo was hidden from (hidden true) or shown again on the page it was posted to.
 */
public class ConsumptionPhotoEvents$HidePhotoFromPageEvent extends ConsumptionPhotoEvent {
  public final boolean hidden;

  public ConsumptionPhotoEvents$HidePhotoFromPageEvent(boolean hidden) {
    this.hidden = hidden;
  }
}
