package com.facebook.photos.galleryutil.events;

/**
 * A photo was deleted from the gallery. storyId names the story that showed it; deleteOnServer
 * says the story itself is to be deleted too, as when its last photo is gone.
 */
public class ConsumptionPhotoEvents$DeletePhotoEvent extends ConsumptionPhotoEvent {
  public final String storyId;
  public final long photoId;
  public final boolean deleteOnServer;

  public ConsumptionPhotoEvents$DeletePhotoEvent(String storyId, long photoId, boolean deleteOnServer) {
    this.storyId = storyId;
    this.photoId = photoId;
    this.deleteOnServer = deleteOnServer;
  }
}
