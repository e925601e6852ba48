package com.facebook.photos.thumbnailsource;

/** Whether thumbnails are loaded through the priority queue. */
public class ThumbnailSourcePriorityQE$Config {
  public final boolean enabled;

  public ThumbnailSourcePriorityQE$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
