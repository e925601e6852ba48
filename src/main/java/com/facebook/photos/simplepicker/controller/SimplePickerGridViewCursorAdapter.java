package com.facebook.photos.simplepicker.controller;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CursorAdapter;

import com.facebook.R;
import com.facebook.bitmaps.BitmapResizingParam;
import com.facebook.inject.Assisted;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.local.LocalMediaCursor;
import com.facebook.photos.simplepicker.SimplePickerFragment$BitmapRenderedCallback;
import com.facebook.photos.simplepicker.view.PickerGridItemView;
import com.facebook.photos.simplepicker.view.PickerLongPressProgressBar;
import com.facebook.photos.thumbnailsource.ThumbnailSource;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The cells of the simple picker's grid, one per row of a LocalMediaCursor cursor. A cell shows
 * its thumbnail at once if it is decoded; otherwise the ThumbnailSource decodes it and the grid
 * adapter sets it. A tap picks or unpicks the cell's item.
 */
public class SimplePickerGridViewCursorAdapter extends CursorAdapter {
  private final ThumbnailSource thumbnailSource;
  private final SimplePickerFragment$BitmapRenderedCallback renderedCallback;
  private final PickerSelectionController selectionController;
  private final PickerLongPressProgressBar progressBar;
  private final LocalMediaCursor localMediaCursor;
  private final int thumbnailSize;

  @Inject
  public SimplePickerGridViewCursorAdapter(
      @Assisted ThumbnailSource thumbnailSource,
      @Assisted @Nullable Cursor cursor,
      @Assisted SimplePickerFragment$BitmapRenderedCallback renderedCallback,
      @Assisted PickerSelectionController selectionController,
      @Assisted PickerLongPressProgressBar progressBar,
      Context context,
      LocalMediaCursor localMediaCursor) {
    super(context, cursor, 0);
    this.thumbnailSource = thumbnailSource;
    this.renderedCallback = renderedCallback;
    this.selectionController = selectionController;
    this.progressBar = progressBar;
    this.localMediaCursor = localMediaCursor;
    this.thumbnailSize =
        context.getResources().getDimensionPixelSize(R.dimen.simplepicker_thumbnail_size);
  }

  @Override
  public View newView(Context context, Cursor cursor, ViewGroup parent) {
    final PickerGridItemView view = new PickerGridItemView(context);
    view.setLayoutParams(new AbsListView.LayoutParams(thumbnailSize, thumbnailSize));
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        selectionController.toggleSelection(view);
      }
    });
    return view;
  }

  @Override
  public void bindView(View view, Context context, Cursor cursor) {
    PickerGridItemView itemView = (PickerGridItemView) view;
    MediaItem mediaItem = localMediaCursor.getMediaItem(cursor);
    itemView.clear();
    if (thumbnailSource.hasFailed(mediaItem)) {
      itemView.setMediaItemWithFailedDecoding(mediaItem);
    } else {
      // A null thumbnail has been queued for decoding; the grid adapter shows it once decoded.
      Bitmap thumbnail = thumbnailSource.getThumbnail(
          mediaItem,
          cursor.getPosition(),
          new BitmapResizingParam(mediaItem.getOrientation(), thumbnailSize));
      itemView.setMediaItem(mediaItem, thumbnail);
      if (thumbnail != null) {
        renderedCallback.onBitmapRendered(mediaItem, true);
      }
    }
    int order = selectionController.getSelectionOrder(mediaItem);
    if (order > 0) {
      itemView.markSelected(order, false);
    }
  }

  /** Stops showing the hold-down progress while the picker is not in front. */
  public void onPause() {
    progressBar.setVisibility(View.GONE);
  }

  /** Closes the cursor. */
  public void onDestroy() {
    changeCursor(null);
  }
}
