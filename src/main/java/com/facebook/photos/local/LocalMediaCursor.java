package com.facebook.photos.local;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.ipc.media.MediaItem;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The device's photos and videos in the MediaStore, newest first. Rows read ahead by preload are
 * kept as MediaItems, so binding them later does not read the cursor again.
 */
public class LocalMediaCursor {
  static final Uri FILES_URI = MediaStore.Files.getContentUri("external");
  static final String[] PROJECTION = {
      MediaStore.Files.FileColumns._ID,
      MediaStore.Files.FileColumns.DATA,
      MediaStore.Files.FileColumns.MEDIA_TYPE,
      MediaStore.Files.FileColumns.SIZE,
      MediaStore.Images.ImageColumns.ORIENTATION};
  private static final int COLUMN_ID = 0;
  private static final int COLUMN_DATA = 1;
  private static final int COLUMN_MEDIA_TYPE = 2;
  private static final int COLUMN_SIZE = 3;
  private static final int COLUMN_ORIENTATION = 4;

  private final ContentResolver contentResolver;
  /** Read-ahead items by cursor position; cleared when the media is reloaded. */
  private final Map<Integer, MediaItem> preloadedItems = Maps.newConcurrentMap();

  @Inject
  public LocalMediaCursor(ContentResolver contentResolver) {
    this.contentResolver = contentResolver;
  }

  /**
   * Queries the MediaStore for photos and videos, newest first.
   *
   * @param reload drop the items read ahead from an earlier cursor
   * @return the cursor, or null if the MediaStore could not be queried
   */
  @Nullable
  public Cursor getCursor(boolean reload) {
    if (reload) {
      preloadedItems.clear();
    }
    return contentResolver.query(
        FILES_URI,
        PROJECTION,
        MediaStore.Files.FileColumns.MEDIA_TYPE + " = ? OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?",
        new String[] {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)},
        MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
  }

  /** Reads the first {@code limit} rows ahead; the cursor is left before its first row. */
  public void preload(@Nullable Cursor cursor, int limit) {
    if (cursor == null) {
      return;
    }
    for (int position = 0; position < limit && cursor.moveToPosition(position); position++) {
      preloadedItems.put(position, readMediaItem(cursor));
    }
    cursor.moveToPosition(-1);
  }

  /** The media item of the cursor's current row. */
  public MediaItem getMediaItem(Cursor cursor) {
    MediaItem preloaded = preloadedItems.get(cursor.getPosition());
    if (preloaded != null && preloaded.getId() == cursor.getLong(COLUMN_ID)) {
      return preloaded;
    }
    return readMediaItem(cursor);
  }

  private static MediaItem readMediaItem(Cursor cursor) {
    MediaItem.MediaType type =
        cursor.getInt(COLUMN_MEDIA_TYPE) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            ? MediaItem.MediaType.VIDEO
            : MediaItem.MediaType.PHOTO;
    return new MediaItem(
        cursor.getLong(COLUMN_ID),
        cursor.getString(COLUMN_DATA),
        type,
        cursor.getLong(COLUMN_SIZE),
        cursor.isNull(COLUMN_ORIENTATION) ? 0 : cursor.getInt(COLUMN_ORIENTATION));
  }
}
