package com.facebook.ipc.media;

/**
 * A photo or video on the device (or attached to a message), as pickers and composers pass it.
 */
public class MediaItem {

  /** What kind of media an item holds. */
  public enum MediaType {
    PHOTO,
    VIDEO
  }
}
