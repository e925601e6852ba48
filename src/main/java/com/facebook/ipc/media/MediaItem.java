package com.facebook.ipc.media;

import android.net.Uri;

import java.io.File;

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
  private final long id;
  private final long fileSize;
  private final int orientation;

  public MediaItem(String path, MediaType type) {
    this(0, path, type, 0, 0);
  }

  /**
   * @param id the item's media store id
   * @param fileSize the file's length in bytes
   * @param orientation the rotation in degrees that shows the item upright
   */
  public MediaItem(long id, String path, MediaType type, long fileSize, int orientation) {
    this.id = id;
    this.path = path;
    this.type = type;
    this.fileSize = fileSize;
    this.orientation = orientation;
  }

  /** The item's file on the device. */
  public String getPath() {
    return path;
  }

  /** The item's file as a file uri, or null when it has no path. */
  public Uri getUri() {
    return path == null ? null : Uri.fromFile(new File(path));
  }

  public MediaType getType() {
    return type;
  }

  public long getId() {
    return id;
  }

  public long getFileSize() {
    return fileSize;
  }

  public int getOrientation() {
    return orientation;
  }

  /**
   * When the item's file was last written, in milliseconds since the epoch; 0 when the file is
   * not on the device.
   */
  public long getTimestamp() {
    return path == null ? 0 : new File(path).lastModified();
  }

  /** Whether the item's file is on the device, so it can be uploaded. */
  public boolean isReady() {
    return path != null && new File(path).isFile();
  }
}
