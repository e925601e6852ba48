package com.facebook.photos.simplepicker.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.facebook.R;
import com.facebook.bitmaps.BitmapResizingParam;
import com.facebook.inject.Assisted;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.simplepicker.SimplePickerFragment$BitmapRenderedCallback;
import com.facebook.photos.simplepicker.model.DefaultLocalMediaSource;
import com.facebook.photos.simplepicker.view.GridItemViewOnTouchListenerProvider;
import com.facebook.photos.simplepicker.view.PickerGridItemView;
import com.facebook.photos.simplepicker.view.PickerGridListView;
import com.facebook.photos.simplepicker.view.PickerLongPressProgressBar;
import com.facebook.photos.simplepicker.view.PickerRowView;
import com.facebook.photos.thumbnailsource.ThumbnailSource;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Acts as the list view adapter for the photo picker list.  List's are made out of an initial
 * placeholder view, and rows consisting of multiple columns of GridItemViews.  This adapter is
 * responsible for mapping among the member variables to generate the appropriate list item.
 */
public class SimplePickerListViewAdapter extends BaseAdapter {

  private static final String TAG = SimplePickerListViewAdapter.class.getSimpleName();

  private final PickerGridListView gridListView;
  private final PickerSelectionController selectionController;
  private final Context context;
  private final ThumbnailSource thumbnailSource;
  private final View placeholderView;
  private final GridItemViewOnTouchListenerProvider touchListenerProvider;
  private final SimplePickerFragment$BitmapRenderedCallback bitmapRenderedCallback;
  private final DefaultLocalMediaSource localMediaSource;
  private final PickerLongPressProgressBar longPressProgressBar;

  @Inject
  public SimplePickerListViewAdapter(
      @Assisted PickerGridListView gridListView,
      @Assisted PickerSelectionController selectionController,
      @Assisted ThumbnailSource thumbnailSource,
      @Assisted SimplePickerFragment$BitmapRenderedCallback bitmapRenderedCallback,
      @Assisted PickerLongPressProgressBar longPressProgressBar,
      @Assisted DefaultLocalMediaSource localMediaSource,
      Context context,
      GridItemViewOnTouchListenerProvider touchListenerProvider) {
    this.gridListView = gridListView;
    this.selectionController = selectionController;
    this.thumbnailSource = thumbnailSource;
    this.bitmapRenderedCallback = bitmapRenderedCallback;
    this.longPressProgressBar = longPressProgressBar;
    this.localMediaSource = localMediaSource;
    this.context = context;
    this.touchListenerProvider = touchListenerProvider;
    placeholderView = new View(context);

    // Set the height of the placeholder view to be enough to cover the title bar.
    int height = (int) context.getResources().getDimension(R.dimen.simplepicker_title_bar_height);
    AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
        AbsListView.LayoutParams.MATCH_PARENT,
        height);
    placeholderView.setLayoutParams(layoutParams);

  }

  @Override
  public void notifyDataSetChanged() {
    super.notifyDataSetChanged();
    // Thumbnail state is reset and the selection is pruned on every data change, so both follow
    // the reloaded media source.
    thumbnailSource.reset();
    pruneSelection();
  }

  @Override
  public boolean areAllItemsEnabled() {
    // Every position is disabled, so the list handles no item clicks itself; touches reach the
    // grid items through the listeners set in createRow.
    return false;
  }

  @Override
  public boolean isEnabled(int position) {
    return false;
  }

  @Override
  public int getCount() {
    // Rows are the media count divided by the column count, rounded up; e.g. 10 items in 3 columns
    // give 4 rows, the last holding one item. A column count of zero, as before layout, reports no
    // media rows instead of dividing by zero.
    int numRows = gridListView.getColumnCount() > 0
        ? (int) Math.ceil((float) localMediaSource.getCount() / gridListView.getColumnCount())
        : 0;
    // Add an additional view for the placeholder view.
    numRows++;
    return numRows;
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    // Position 0 is always the placeholder and gets its own type. This keeps the list from passing
    // the placeholder as convertView for a row, so the cast to PickerRowView in getView holds.
    return position == 0 ? 0 : 1;
  }

  @Override
  public int getViewTypeCount() {
    // Must equal the number of distinct values getItemViewType returns.
    return 2;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (position == 0) {
      return placeholderView;
    }

    PickerRowView rowView = null;
    if (convertView == null) {
      rowView = createRow();
    } else {
      rowView = (PickerRowView) convertView;
    }

    bindRow(position, rowView);

    return rowView;
  }

  private void bindRow(int position, PickerRowView rowView) {
    // Position 1 is the first media row because of the placeholder; e.g. with 3 columns, position
    // 4 starts at item index 9.
    int mediaItemIndex = (position - 1) * gridListView.getColumnCount();

    for (PickerGridItemView gridItemView : rowView.getGridItemViews()) {
      // Cells past the last item in the final row are cleared, so a recycled row shows no stale
      // media.
      if (mediaItemIndex >= localMediaSource.getCount()) {
        gridItemView.clear();
      } else {
        // The index is set before the post-increment below, so each cell gets its own item's
        // index.
        gridItemView.setIndex(mediaItemIndex);

        MediaItem mediaItem = localMediaSource.getItem(mediaItemIndex++);
        if (thumbnailSource.hasFailedDecoding(mediaItem)) {
          gridItemView.setMediaItemWithFailedDecoding(mediaItem);
          selectionController.updateSelection(gridItemView);
        } else {
          int thumbnailSize = context.getResources().getDimensionPixelSize(
              R.dimen.simplepicker_thumbnail_size);

          BitmapResizingParam params = new BitmapResizingParam(
              mediaItem.getPath(),
              thumbnailSize,
              true);

          Bitmap b = thumbnailSource.getThumbnail(mediaItem, gridItemView.getId(), params);
          gridItemView.setMediaItem(mediaItem, b);

          // Check if the bitmap has been rendered, in which case notify the listener.
          if (b != null) {
            bitmapRenderedCallback.onBitmapRendered(mediaItem, true);
          }

          // Refresh the selection state of the grid item view now that its media item is bound.
          selectionController.updateSelection(gridItemView);
        }
      }
    }
  }

  /**
   * Width, cell size, spacing and column count are fixed when the row is built; recycled rows keep
   * these values.
   */
  private PickerRowView createRow() {
    PickerRowView rowView = new PickerRowView(
        context,
        gridListView.getWidth(),
        gridListView.getGridSize(),
        gridListView.getGridSpacing(),
        gridListView.getColumnCount());

    for (PickerGridItemView gridItemView : rowView.getGridItemViews()) {
      gridItemView.setOnTouchListener(
          touchListenerProvider.createListener(
              selectionController,
              longPressProgressBar,
              gridItemView));
    }
    return rowView;
  }

  /**
   * Keeps only the selected items that are still present in the local media source.  The
   * selection may hold items that are no longer in the media source after its content has been
   * reloaded.  An updated selection with the intersection is then passed to the selection
   * controller.
   */
  private void pruneSelection() {
    ImmutableList<MediaItem> currentSelection = selectionController.getSelection();

    ArrayList<MediaItem> validSelection = Lists.newArrayList();

    // Kept items follow the media source's order, not the order of the old selection.
    for (int i = 0, size = localMediaSource.getCount(); i < size; i++) {
      MediaItem mediaItem = localMediaSource.getItem(i);
      if (currentSelection.contains(mediaItem)) {
        validSelection.add(mediaItem);
      }
    }

    // Every kept item came from the current selection, so a smaller size means some were dropped.
    // Equal sizes leave the selection untouched.
    if (validSelection.size() != currentSelection.size()) {
      selectionController.setSelection(ImmutableList.copyOf(validSelection));
    }
  }
}
