package com.facebook.photos.galleryutil.events;

/**
 * The post-post tagging badge of the story storyId is to be hidden.
 */
public class ConsumptionPhotoEvents$PostpostBadgeHideEvent extends ConsumptionPhotoEvent {
  public final String storyId;

  public ConsumptionPhotoEvents$PostpostBadgeHideEvent(String storyId) {
    this.storyId = storyId;
  }
}
