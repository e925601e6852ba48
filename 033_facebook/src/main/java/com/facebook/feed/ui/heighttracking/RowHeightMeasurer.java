/*
 * Measures the height of one adapter row of a feed unit and writes it into whichever height store
 * was set last. A row currently on screen is read from its child view. If the row is off screen,
 * or its child has no measured height, the adapter builds a detached view of the row. That view is
 * measured at the list's width with unbounded height. Detached views are cached per view type,
 * reused as convert views, and passed to the recycle callback after measuring. setHeightStore must
 * be called before measureRow, or the null check throws.
 */
package com.facebook.feed.ui.heighttracking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.SoftError;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.feed.rows.core.MultipleRowsStoriesRecycleCallback;
import com.facebook.feed.ui.MultiRowAdapter;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.inject.Assisted;
import com.google.common.base.Preconditions;
import com.google.common.collect.MapMaker;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class RowHeightMeasurer {
  private final AbsListView listView;
  private final MultiRowAdapter adapter;
  private final MultipleRowsStoriesRecycleCallback recycleCallback;
  private final FbErrorReporter errorReporter;
  /**
   * Keyed by adapter view type. Values are weak, so a cached view can vanish once nothing else
   * holds it; a new one is then built on the next measurement.
   */
  private final Map<Integer, View> recycledViews;
  /**
   * Applied to every detached row before measuring: width fills the parent, height wraps the
   * content.
   */
  private final ViewGroup.LayoutParams layoutParams;
  private FeedUnitHeightTrackerStore heightStore;

  @Inject
  public RowHeightMeasurer(
      @Assisted AbsListView listView,
      @Assisted MultiRowAdapter adapter,
      MultipleRowsStoriesRecycleCallback recycleCallback,
      FbErrorReporter errorReporter) {
    this.listView = listView;
    this.adapter = adapter;
    this.errorReporter = errorReporter;
    this.recycleCallback = recycleCallback;

    this.layoutParams = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);

    recycledViews = new MapMaker().weakValues().makeMap();
  }

  /**
   * Does nothing if the store already has this row. When measuring returns -1 it stores nothing,
   * so the row can be measured again on a later call.
   */
  public void measureRow(FeedUnit feedUnit, int rowCount, int position, int rowIndex) {
    Preconditions.checkNotNull(heightStore);
    if (!heightStore.hasRowHeight(feedUnit, rowIndex)) {
      int rowHeight = measureRowHeight(feedUnit, position);
      if (rowHeight != -1) {
        heightStore.recordRowHeight(feedUnit, rowIndex, rowHeight, rowCount);
      }
    }
  }

  public void setHeightStore(FeedUnitHeightTrackerStore heightStore) {
    this.heightStore = heightStore;
  }

  private int measureRowHeight(FeedUnit feedUnit, int position) {
    int rowHeight;
    // Turns the adapter position into a child index. With first visible position 10, position 12
    // is child 2. A negative index, or one at or past the child count, means the row is off
    // screen.
    int visibleIndex = position - listView.getFirstVisiblePosition();
    if (visibleIndex >= 0 && visibleIndex < listView.getChildCount()) {
      rowHeight = getVisibleChildHeight(visibleIndex);

      // -1 means the visible child is missing or has not been measured yet
      if (rowHeight == -1) {
        rowHeight = measureByInflating(feedUnit, position);
      }
    } else {
      rowHeight = measureByInflating(feedUnit, position);
    }
    return rowHeight;
  }

  /**
   * Return the list adapter's rendered height of the row at {@code visibleIndex}.
   */
  private int getVisibleChildHeight(int visibleIndex) {
    View child = listView.getChildAt(visibleIndex);
    // A measured height of 0 is treated as not laid out yet, so the caller falls back to building
    // the row through the adapter.
    return child == null || child.getMeasuredHeight() == 0 ? -1 : child.getMeasuredHeight();
  }

  private int measureByInflating(FeedUnit feedUnit, int position) {
    // Create a detached row view the same way AbsListView would, reusing a cached view of the
    // same type.
    int viewType = adapter.getItemViewType(position);
    View convertView = recycledViews.get(viewType);
    View row = createRowView(feedUnit, convertView, position);

    if (row == null) {
      return -1;
    }

    layoutAndMeasure(row);

    // Only a newly built view is cached. When a cached view was passed in, whatever view the
    // adapter returns is not put back in its place.
    if (convertView == null) {
      recycledViews.put(viewType, row);
    }

    // Read before the row goes to the recycle callback, so nothing the callback does to the view
    // changes the value returned.
    int convertViewHeight = row.getMeasuredHeight();

    // Hand the measured row to the recycle callback.
    recycleCallback.apply(row);

    return convertViewHeight;
  }

  private void layoutAndMeasure(View row) {
    row.setLayoutParams(layoutParams);
    // EXACTLY pins the width to the list's current width. UNSPECIFIED with size 0 lets the row
    // take whatever height its content needs.
    row.measure(
        View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
  }

  @Nullable
  private View createRowView(FeedUnit feedUnit, View convertView, int position) {
    try {
      return adapter.getView(position, convertView, listView);
    } catch (NullPointerException e) {
      // Report the failure and skip measuring this row.
      errorReporter.reportSoftError(SoftError.newBuilder(
          "RowHeightMeasurer",
          StringLocaleUtil.format(
              "Problem measuring %s. Zombie: %s",
              convertView == null ? null : convertView.getClass().getSimpleName(),
              feedUnit.getDebugInfo()))
          .setCause(e)
          .build());
      return null;
    }
  }
}
