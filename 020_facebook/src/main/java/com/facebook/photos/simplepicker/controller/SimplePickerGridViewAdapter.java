/*
 * Drives the picker's GridView. loadMediaStore queries local media on an executor through the
 * tasks manager, then installs a cursor adapter built from the result and shows an empty-state
 * view when it has no rows. Decoded images go into whichever visible tile holds the same item, and
 * refresh marks one newly selected visible tile. The constructor gives the selection controller a
 * way to read the visible tiles, and onPause and onDestroy cancel pending tasks and release the
 * adapter and the photo-source cursor.
 */
package com.facebook.photos.simplepicker.controller;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewStub;
import android.widget.GridView;

import com.facebook.R;
import com.facebook.bitmaps.BitmapResizingParam;
import com.facebook.common.appchoreographer.AppChoreographer;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.ForegroundExecutorService;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.local.LocalMediaCursor;
import com.facebook.photos.simplepicker.SimplePickerFragment$BitmapRenderedCallback;
import com.facebook.photos.simplepicker.SimplePickerFragment$DecodedImage;
import com.facebook.photos.simplepicker.SimplePickerTaskId;
import com.facebook.photos.simplepicker.view.PickerGridItemView;
import com.facebook.photos.simplepicker.view.PickerLongPressProgressBar;
import com.facebook.photos.taggablegallery.TaggableGalleryPhotoSource;
import com.facebook.photos.taggablegallery.TaggableGalleryPhotoSourceCursorImpProvider;
import com.facebook.photos.thumbnailsource.ThumbnailSource;
import com.facebook.ui.futures.TasksManager;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Controls the behavior of its GridView.  This currently consists of rendering state changes to
 * items in the grid and handling images returned from the GridView's adapter.
 */

public class SimplePickerGridViewAdapter {
  /**
   * Used as the category for soft error reports when the media query fails.
   */
  final String TAG = SimplePickerGridViewAdapter.class.getName();

  final View rootView;
  final SimplePickerGridViewCursorAdapterProvider cursorAdapterProvider;
  final GridView gridView;
  final PickerSelectionController selectionController;
  final int itemLimit;

  final ThumbnailSource thumbnailSource;
  final SimplePickerFragment$BitmapRenderedCallback renderedCallback;
  final PickerLongPressProgressBar progressBar;
  /**
   * Null until the first successful loadMediaStore; each successful load replaces it with a new
   * adapter over the new cursor.
   */
  SimplePickerGridViewCursorAdapter cursorAdapter;

  @Inject
  public SimplePickerGridViewAdapter(@Assisted View rootView,
                                           @Assisted PickerSelectionController selectionController,
                                           @Assisted ThumbnailSource thumbnailSource,
                                           @Assisted SimplePickerFragment$BitmapRenderedCallback
                                               renderedCallback,
                                           @Assisted PickerLongPressProgressBar progressBar,
                                           @Assisted Context context,
                                           SimplePickerGridViewCursorAdapterProvider
                                               cursorAdapterProvider,
                                           TaggableGalleryPhotoSourceCursorImpProvider
                                               photoSourceProvider,
                                           LocalMediaCursor localMediaCursor,
                                           TasksManager tasksManager,
                                           @ForegroundExecutorService ListeningExecutorService
                                               executorService,
                                           Lazy<FbErrorReporter> errorReporter,
                                           AppChoreographer choreographer,
                                           SimplePickerGridViewUtil simplePickerGridViewUtil) {

    this.rootView = rootView;
    // The root view must contain a view with id grid_view that is a GridView, or this cast fails.
    gridView = (GridView) this.rootView.findViewById(R.id.grid_view);
    this.cursorAdapterProvider = cursorAdapterProvider;

    this.thumbnailSource = thumbnailSource;
    this.renderedCallback = renderedCallback;

    this.selectionController = selectionController;
    // The getter reads the grid's children at each call, so the controller always sees the tiles
    // visible at that moment.
    this.selectionController.setVisibleGridItemViewsGetter(createVisibleItemsGetter());
    this.progressBar = progressBar;

    this.photoSourceProvider = photoSourceProvider;
    this.localMediaCursor = localMediaCursor;

    this.tasksManager = tasksManager;
    this.executorService = executorService;

    this.errorReporter = errorReporter;

    this.choreographer = choreographer;

    // Pixel size used in every resizing param built by getResizingParam.
    this.thumbnailSize = context.getResources().getDimensionPixelSize(
        R.dimen.simplepicker_thumbnail_size);
    // Upper bound on how many rows the media cursor preloads in loadMediaStore.
    this.itemLimit = simplePickerGridViewUtil.getItemLimit();
  }

  public void refresh() {
    markSelectedItems();
  }

  public void onImageDecoded(SimplePickerFragment$DecodedImage decodedImage) {
    // Only tiles currently attached to the grid are checked; a decode for an item scrolled out of
    // view updates nothing. Items are compared by reference, so the decoded image must carry the
    // same MediaItem object the tile was bound to.
    for (int i = 0; i < gridView.getChildCount(); i++) {
      PickerGridItemView gridItemView = (PickerGridItemView) gridView.getChildAt(i);
      if (gridItemView.getMediaItem() == decodedImage.mediaItem) {
        if (decodedImage.decodingFailed) {
          // If the photo is invalid, we should mark the view as failed
          gridItemView.setMediaItemWithFailedDecoding(decodedImage.mediaItem);
        } else {
          gridItemView.setImageBitmap(decodedImage.bitmap);
          // When the decoded bitmap is smaller than the target, the tile keeps showing it while a
          // larger thumbnail is requested, using a resizing param shared per orientation.
          if (!ThumbnailSource.isLargeEnough(decodedImage.bitmap, decodedImage.targetSize)) {
            thumbnailSource.getThumbnail(
                    decodedImage.mediaItem,
                    decodedImage.requestParams,
                    getResizingParam(decodedImage.mediaItem));
          }
          // Reached only on successful decodes; a failed decode marks the tile but does not notify
          // the rendered callback.
          renderedCallback.onBitmapRendered(decodedImage.mediaItem, false);
        }
      }
    }
  }

  /**
   * The reload flag is passed to getCursor; the query and the preload of itemLimit rows run on the
   * injected executor, and the result is delivered through the tasks manager's callback.
   */
  public void loadMediaStore(final boolean reload) {
    tasksManager.runTask(SimplePickerTaskId.MEDIA_STORE_QUERY,
        new Callable<ListenableFuture<android.database.Cursor>>() {

          @Override
          public ListenableFuture<Cursor> call() {
            ListenableFuture<Cursor> future = executorService.submit(
                    new Callable<android.database.Cursor>() {

                      @Override
                      public android.database.Cursor call() {
                        Cursor cursor = localMediaCursor.getCursor(reload);
                        localMediaCursor.preload(cursor, itemLimit);
                        return cursor;
                      }
                    });
            // Registers the query future with the choreographer.
            choreographer.trackFuture(future);
            return future;
          }
        }, new AbstractDisposableFutureCallback<Cursor>() {

          @Override
          protected void onSuccessfulResult(Cursor cursor) {
            cursorAdapter = cursorAdapterProvider.create(thumbnailSource,
                cursor, renderedCallback, selectionController, progressBar);
            gridView.setAdapter(cursorAdapter);

            // Zero rows means no local media was found, so the empty-state view is shown instead
            // of a grid.
            if (cursorAdapter.getCount() == 0) {
              // Show the "No photos" view
              ViewStub noPhotosViewStub = (ViewStub) rootView.findViewById(
                  R.id.no_photo_view_stub);
              // A ViewStub leaves the view hierarchy once inflated, so on a later empty load the
              // lookup returns null and this check prevents a second inflate.
              if (noPhotosViewStub != null) {
                noPhotosViewStub.inflate();
              }
            }
          }

          @Override
          protected void onNonCancellationFailure(Throwable t) {
            // A failed query only files a soft report; the grid keeps whatever adapter it had, or
            // none.
            errorReporter.get().softReport(TAG, "Unable to complete MediaStore query");
          }
        });
  }

  public void onPause() {
    if (cursorAdapter != null) {
      cursorAdapter.onPause();
    }
    // Cancels tasks held by the tasks manager, including a pending media query started by
    // loadMediaStore.
    tasksManager.cancelAll();
  }

  public void onDestroy() {
    if (cursorAdapter != null) {
      cursorAdapter.onDestroy();
    }
    // Closes the cursor stored by createPhotoSource, if one was created; the cursor from
    // loadMediaStore is left to the cursor adapter.
    if (cursor != null) {
      cursor.close();
    }
  }
  /**
   * Valid only after loadMediaStore has succeeded; before that cursorAdapter is null and this
   * throws a NullPointerException.
   */
  public int getCount() {
    return cursorAdapter.getCount();
  }
  /**
   * Holds the cursor from the latest createPhotoSource call; onDestroy closes whichever cursor was
   * stored last.
   */
  private Cursor cursor;

  @Nullable
  public TaggableGalleryPhotoSource createPhotoSource() {
    // Passes false for the reload flag, unlike loadMediaStore, which lets the caller choose.
    cursor = localMediaCursor.getCursor(false);
    return photoSourceProvider.create(cursor);
  }

  /**
   * Each call of the returned getter builds a fresh list in child order, so callers may keep or
   * change it freely.
   */
  private PickerSelectionController$VisibleGridItemViewsGetter createVisibleItemsGetter() {
    return new PickerSelectionController$VisibleGridItemViewsGetter() {
      @Override
      public List<PickerGridItemView> getVisibleGridItemViews() {
        List<PickerGridItemView> views = Lists.newArrayList();
        for (int i = 0; i < gridView.getChildCount(); i++) {
          views.add((PickerGridItemView) gridView.getChildAt(i));
        }

        return views;
      }
    };
  }

  /**
   * Created on first use and keyed by orientation, since thumbnailSize is fixed and orientation is
   * the only input that varies.
   */
  private Map<Integer, BitmapResizingParam> bitmapParamsCache;

  private BitmapResizingParam getResizingParam(MediaItem mediaItem) {
    if (bitmapParamsCache == null) {
      bitmapParamsCache = Maps.newHashMap();
    }

    BitmapResizingParam resizingParam;
    // Two items with orientation 90 get the same param object; the first builds and stores it, the
    // second reads it back.
    if (bitmapParamsCache.containsKey(mediaItem.getOrientation())) {
      resizingParam = bitmapParamsCache.get(mediaItem.getOrientation());
    } else {
      resizingParam = new BitmapResizingParam(mediaItem.getOrientation(), thumbnailSize, false);
      bitmapParamsCache.put(mediaItem.getOrientation(), resizingParam);
    }
    return resizingParam;
  }

  final ListeningExecutorService executorService;
  final AppChoreographer choreographer;
  final Lazy<FbErrorReporter> errorReporter;
  private final TasksManager tasksManager;
  private final TaggableGalleryPhotoSourceCursorImpProvider photoSourceProvider;
  final LocalMediaCursor localMediaCursor;
  private final int thumbnailSize;

  /**
   * Compares by id and type rather than by reference, because tiles hold their own MediaItem
   * objects. It marks the first visible, not yet selected tile matching any selected item, passing
   * the current selection size, then returns, so at most one tile changes per call. Example: with
   * A and B selected, A already marked and B visible, B is marked with 2.
   */
  private void markSelectedItems() {
    int numChildren = gridView.getChildCount();
    ImmutableList<MediaItem> selectedItems = selectionController.getSelectedItems();

    for (MediaItem selectedItem : selectedItems) {
      for (int i = 0; i < numChildren; i++) {
        PickerGridItemView childView = (PickerGridItemView) gridView.getChildAt(i);
        MediaItem mediaItem = childView.getMediaItem();
        if (mediaItem.getId() == selectedItem.getId() && mediaItem.getType() == selectedItem.getType()
            && !childView.isSelected()) {
          childView.markSelected(selectedItems.size(), true);
          return;
        }
      }
    }
  }
}
