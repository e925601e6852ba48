/*
 * Builds a new SimplePickerGridViewCursorAdapter on each create call from the five values the
 * caller supplies, filling in the Context and LocalMediaCursor from this injector.
 */
package com.facebook.photos.simplepicker.controller;

import android.content.Context;
import android.database.Cursor;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.local.LocalMediaCursor;
import com.facebook.photos.local.LocalMediaCursorMethodAutoProvider;
import com.facebook.photos.simplepicker.SimplePickerFragment$BitmapRenderedCallback;
import com.facebook.photos.simplepicker.view.PickerLongPressProgressBar;
import com.facebook.photos.thumbnailsource.ThumbnailSource;

/**
 * Assisted provider. The five caller-supplied values come first; the context and the
 * LocalMediaCursor come from this injector.
 */
public class SimplePickerGridViewCursorAdapterProvider
    extends AbstractAssistedProvider<SimplePickerGridViewCursorAdapter> {
  public SimplePickerGridViewCursorAdapter create(
      ThumbnailSource thumbnailSource,
      Cursor cursor,
      SimplePickerFragment$BitmapRenderedCallback renderedCallback,
      PickerSelectionController selectionController,
      PickerLongPressProgressBar progressBar) {
    // The arguments must follow the adapter constructor's order, caller values first; the cursor
    // may be null, since the constructor marks it @Nullable.
    return new SimplePickerGridViewCursorAdapter(
        thumbnailSource,
        cursor,
        renderedCallback,
        selectionController,
        progressBar,
        getInstance(Context.class),
        LocalMediaCursorMethodAutoProvider.getInstance(this));
  }
}
