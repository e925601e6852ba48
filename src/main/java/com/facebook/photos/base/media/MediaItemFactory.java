package com.facebook.photos.base.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.facebook.inject.InjectorLike;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.photos.LocalPhoto;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Makes media items for files on the device: from a file or media store uri, or from a path
 * through {@link PhotoItemBuilder}.
 */
public class MediaItemFactory {
  private final ContentResolver contentResolver;

  @Inject
  public MediaItemFactory(ContentResolver contentResolver) {
    this.contentResolver = contentResolver;
  }

  public static MediaItemFactory getInstance(InjectorLike injector) {
    return new MediaItemFactory(injector.getInstance(ContentResolver.class));
  }

  /**
   * The item for a file uri or a media store content uri: a {@link PhotoItem} for an image, a
   * video item otherwise. Null when a content uri names no row.
   */
  @Nullable
  public MediaItem createMediaItem(Uri uri) {
    if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
      Cursor cursor = contentResolver.query(
          uri,
          new String[] {
              MediaStore.MediaColumns._ID,
              MediaStore.MediaColumns.DATA,
              MediaStore.MediaColumns.SIZE,
              MediaStore.MediaColumns.MIME_TYPE},
          null,
          null,
          null);
      if (cursor == null) {
        return null;
      }
      try {
        if (!cursor.moveToFirst()) {
          return null;
        }
        return createMediaItem(
            cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getString(3));
      } finally {
        cursor.close();
      }
    }
    String path = uri.getPath();
    return createMediaItem(0, path, new File(path).length(), mimeTypeOf(path));
  }

  private static MediaItem createMediaItem(
      long id, String path, long fileSize, @Nullable String mimeType) {
    if (mimeType != null && mimeType.startsWith("video/")) {
      return new MediaItem(id, path, MediaItem.MediaType.VIDEO, fileSize, 0);
    }
    int orientation = readOrientation(path);
    return new PhotoItem(
        id, path, fileSize, orientation, mimeType, new LocalPhoto(id, path, orientation));
  }

  @Nullable
  private static String mimeTypeOf(String path) {
    String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
    return extension == null
        ? null
        : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
  }

  /** The rotation in degrees that shows the image upright, from its exif data. */
  private static int readOrientation(String path) {
    try {
      switch (new ExifInterface(path).getAttributeInt(
          ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          return 90;
        case ExifInterface.ORIENTATION_ROTATE_180:
          return 180;
        case ExifInterface.ORIENTATION_ROTATE_270:
          return 270;
        default:
          return 0;
      }
    } catch (IOException e) {
      return 0;
    }
  }

  /** Builds a {@link PhotoItem} for a file given by its path. */
  public static class PhotoItemBuilder {
    private String filePath;
    @Nullable private String mimeType;

    public PhotoItemBuilder setFilePath(String filePath) {
      this.filePath = filePath;
      return this;
    }

    public PhotoItemBuilder setMimeType(String mimeType) {
      this.mimeType = mimeType;
      return this;
    }

    public PhotoItem build() {
      int orientation = readOrientation(filePath);
      return new PhotoItem(
          0,
          filePath,
          new File(filePath).length(),
          orientation,
          mimeType,
          new LocalPhoto(0, filePath, orientation));
    }
  }
}
