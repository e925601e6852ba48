package com.facebook.ipc.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;

import javax.annotation.Nullable;

/**
 * A photo or video on the device (or attached to a message), as pickers and composers pass it.
 */
public class MediaItem implements Parcelable {

  /** What kind of media an item holds. */
  public enum MediaType {
    PHOTO,
    VIDEO,
    UNKNOWN
  }

  /**
   * Newest first: by media store id, which grows as items are added, the higher first; items
   * with the same id by path.
   */
  public static final Comparator<MediaItem> COMPARATOR = new Comparator<MediaItem>() {
    @Override
    public int compare(MediaItem first, MediaItem second) {
      if (first.id != second.id) {
        return first.id > second.id ? -1 : 1;
      }
      if (first.path == null || second.path == null) {
        return first.path == null ? (second.path == null ? 0 : 1) : -1;
      }
      return first.path.compareTo(second.path);
    }
  };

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

  /**
   * The MIME type its file's extension names (e.g. "video/mp4" for "clip.mp4"); null when the
   * file has no known extension.
   */
  @Nullable
  public String getMimeType() {
    if (path == null) {
      return null;
    }
    int dot = path.lastIndexOf('.');
    if (dot < 0 || dot == path.length() - 1 || path.indexOf('/', dot) >= 0) {
      return null;
    }
    String extension = path.substring(dot + 1).toLowerCase(Locale.US);
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
  }

  /** Whether the item's file is on the device, so it can be uploaded. */
  public boolean isReady() {
    return path != null && new File(path).isFile();
  }

  public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
    @Override
    public MediaItem createFromParcel(Parcel in) {
      long id = in.readLong();
      String path = in.readString();
      MediaType type = MediaType.valueOf(in.readString());
      long fileSize = in.readLong();
      int orientation = in.readInt();
      return new MediaItem(id, path, type, fileSize, orientation);
    }

    @Override
    public MediaItem[] newArray(int size) {
      return new MediaItem[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeLong(id);
    out.writeString(path);
    out.writeString((type == null ? MediaType.UNKNOWN : type).name());
    out.writeLong(fileSize);
    out.writeInt(orientation);
  }
}
