package com.facebook.photos.taggablegallery;

import android.database.Cursor;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.local.LocalMediaCursor;
import com.facebook.photos.local.LocalMediaCursorMethodAutoProvider;

/**
 * Assisted provider: the caller supplies the cursor; the LocalMediaCursor comes from the injector.
 */
public class TaggableGalleryPhotoSourceCursorImpProvider
    extends AbstractAssistedProvider<TaggableGalleryPhotoSourceCursorImp> {
  public TaggableGalleryPhotoSourceCursorImp create(Cursor cursor) {
    return new TaggableGalleryPhotoSourceCursorImp(
        cursor, LocalMediaCursorMethodAutoProvider.getInstance(this));
  }
}
