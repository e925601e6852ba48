package com.facebook.feed.ui.heighttracking;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.AbsListView;

import com.facebook.feed.logging.FeedLoggingViewportEventListener;
import com.facebook.feed.ui.MultiRowAdapter;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.HasFeedUnit;
import com.facebook.inject.Assisted;
import com.google.common.annotations.VisibleForTesting;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Pre-measure feed units to determine their height and full display height.
 */
public class FeedUnitHeightTracker {

  private final FeedLoggingViewportEventListener viewportListener;
  private final MultiRowAdapter adapter;
  private final RowHeightMeasurer measurer;
  private final RowHeightMeasuringJob measuringJob;
  /**
   * Each orientation keeps its own store, so rotating back reuses the heights measured earlier for
   * that orientation.
   */
  private final FeedUnitHeightTrackerStore landscapeStore;
  private final FeedUnitHeightTrackerStore portraitStore;
  private FeedUnitHeightTrackerStore activeStore;
  private int orientation;

  @Inject
  public FeedUnitHeightTracker(
      @Assisted AbsListView listView,
      @Assisted MultiRowAdapter adapter,
      FeedLoggingViewportEventListener viewportListener,
      Resources resources,
      RowHeightMeasurerProvider measurerProvider,
      RowHeightMeasuringJobProvider measuringJobProvider,
      Provider<FeedUnitHeightTrackerStore> storeProvider) {
    this.viewportListener = viewportListener;
    this.adapter = adapter;
    this.landscapeStore = storeProvider.get();
    this.portraitStore = storeProvider.get();
    this.orientation = resources.getConfiguration().orientation;
    this.measurer = measurerProvider.createRowHeightMeasurer(listView, adapter);
    // This must run after the measurer exists, because it hands the chosen store to the measurer.
    // measureRow refuses to work without a store.
    updateActiveStore();

    this.measuringJob = measuringJobProvider.createMeasuringJob(measurer);
  }

  /**
   * Get the total height of the feed unit, given the first position in the list which represents
   * that feed unit.
   */
  public int getUnitHeight(FeedUnit feedUnit, int positionForFeedUnit) {
    // A null unit reports height 0 and is never measured.
    if (feedUnit == null) {
      return 0;
    }

    int unitHeight = activeStore.getTotalHeight(feedUnit);
    // -1 means the store has no complete data for this unit yet.
    if (unitHeight != -1) {
      return unitHeight;
    }

    // This measures synchronously on the caller's thread. If any row still fails to measure, the
    // total stays -1 and 0 is returned.
    measureRows(feedUnit, positionForFeedUnit);
    unitHeight = activeStore.getTotalHeight(feedUnit);
    return unitHeight == -1 ? 0 : unitHeight;
  }

  @VisibleForTesting
  public void measureRows(FeedUnit feedUnit, int positionForFeedUnit) {
    // A single feed unit may span several adapter rows
    int rowCount = adapter.getUnitRowCount(positionForFeedUnit);
    for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
      measurer.measureRow(feedUnit, rowCount, positionForFeedUnit + rowIndex, rowIndex);
    }
  }

  /**
   * Get the total height of the rows of the feed unit above the row at {@code position},
   * or 0 if it isn't known yet.
   */
  public int getCachedRowHeight(FeedUnit feedUnit, int position) {
    if (feedUnit == null) {
      return 0;
    }
    // Returns 0 until every row of the unit has a height, even when the rows above are already
    // known.
    int rowHeight = activeStore.getOffsetForRow(feedUnit, adapter.getUnitRowIndex(position));
    return rowHeight == -1 ? 0 : rowHeight;
  }

  public void recordMeasuredHeight(@Nullable View convertViewToMeasure, int positionForMeasuredRow) {
    if (convertViewToMeasure == null) {
      return;
    }

    FeedUnit feedUnit = getFeedUnitAt(positionForMeasuredRow);
    if (feedUnit == null) {
      return;
    }

    int rowIndex = adapter.getUnitRowIndex(positionForMeasuredRow);
    // The first recorded height for a row wins, and later layouts of the same row are ignored.
    if (activeStore.hasRowHeight(feedUnit, rowIndex)) {
      return;
    }

    int rowCount = adapter.getUnitRowCount(positionForMeasuredRow);
    activeStore.recordRowHeight(
        feedUnit,
        rowIndex,
        convertViewToMeasure.getMeasuredHeight(),
        rowCount);
  }

  /**
   * Queue a measurement for every unmeasured row of the feed units the viewport listener tracks.
   */
  public void measureVisibleRows() {
    // Walks the adapter unit by unit. A position not backed by a feed unit counts as one row. For
    // example, units of 3 and 2 rows start at positions 0 and 3.
    int position = 0;
    while (position < adapter.getCount()) {
      int rowCount;
      FeedUnit feedUnit = getFeedUnitAt(position);
      if (feedUnit == null) {
        rowCount = 1;
      } else {
        rowCount = adapter.getUnitRowCount(position);
        if (viewportListener.shouldLog(feedUnit)) {
          for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            if (!activeStore.hasRowHeight(feedUnit, rowIndex)) {
              measuringJob.enqueue(feedUnit, rowCount, position + rowIndex, rowIndex);
            }
          }
        }
      }

      position += rowCount;
    }
  }

  /**
   * The feed's rows changed: queued measurements name positions that may hold other rows now, so
   * they are dropped and the visible rows queued again. Measured heights are kept per unit.
   */
  public void reset() {
    measuringJob.clearPending();
    measureVisibleRows();
  }

  public void onConfigurationChanged(Configuration newConfig) {
    int newOrientation = newConfig.orientation;
    // Only an orientation change matters here. Other configuration changes keep the queue and the
    // store.
    if (orientation != newOrientation) {
      orientation = newOrientation;

      // Queued entries were chosen against the old store. measureVisibleRows re-enqueues whatever
      // the new store still lacks.
      measuringJob.clearPending();
      updateActiveStore();
      measureVisibleRows();
    }
  }

  @Nullable
  private FeedUnit getFeedUnitAt(int position) {
    Object object = adapter.getItem(position);
    return object instanceof HasFeedUnit
        ? ((HasFeedUnit) object).getFeedUnit()
        : null;
  }

  private void updateActiveStore() {
    // Any orientation other than landscape, including undefined, uses the portrait store.
    this.activeStore = (orientation == Configuration.ORIENTATION_LANDSCAPE)
        ? landscapeStore
        : portraitStore;
    measurer.setHeightStore(activeStore);
  }
}
