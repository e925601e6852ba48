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

  private final String path;
  private final MediaType type;

  public MediaItem(String path, MediaType type) {
    this.path = path;
    this.type = type;
  }

  /** The item's file on the device. */
  public String getPath() {
    return path;
  }

  public MediaType getType() {
    return type;
  }
}
