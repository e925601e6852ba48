/*
 * Serves each position by moving the one cursor to that row and letting LocalMediaCursor read the
 * item there; a null cursor behaves as an empty source.
 */
package com.facebook.photos.taggablegallery;

import android.database.Cursor;

import com.facebook.inject.Assisted;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.local.LocalMediaCursor;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A photo source over a LocalMediaCursor cursor: position n is the cursor's row n. The cursor
 * stays its opener's to close.
 */
public class TaggableGalleryPhotoSourceCursorImp implements TaggableGalleryPhotoSource {
  @Nullable private final Cursor cursor;
  private final LocalMediaCursor localMediaCursor;

  @Inject
  public TaggableGalleryPhotoSourceCursorImp(
      @Assisted @Nullable Cursor cursor, LocalMediaCursor localMediaCursor) {
    this.cursor = cursor;
    this.localMediaCursor = localMediaCursor;
  }

  @Override
  public int getCount() {
    return cursor == null ? 0 : cursor.getCount();
  }

  @Override
  public MediaItem getMediaItem(int position) {
    // moveToPosition returns false for positions outside 0..count-1, such as -1, so those throw; a
    // good position leaves the cursor on that row.
    if (cursor == null || !cursor.moveToPosition(position)) {
      throw new IndexOutOfBoundsException("No photo at " + position + " of " + getCount());
    }
    return localMediaCursor.getMediaItem(cursor);
  }
}
