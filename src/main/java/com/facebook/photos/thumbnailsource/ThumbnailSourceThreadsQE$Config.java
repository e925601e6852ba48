package com.facebook.photos.thumbnailsource;

/** Whether thumbnails are loaded on foreground-priority threads. */
public class ThumbnailSourceThreadsQE$Config {
  public final boolean useForegroundThreads;

  public ThumbnailSourceThreadsQE$Config(boolean useForegroundThreads) {
    this.useForegroundThreads = useForegroundThreads;
  }
}
