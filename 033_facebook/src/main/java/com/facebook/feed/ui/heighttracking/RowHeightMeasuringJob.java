/*
 * Runs queued row measurements on the UI-thread IdleExecutor, one request per increment, each
 * passed to the measurer. enqueue adds a request and submits the job when the queue was empty.
 * runIncrement takes the oldest request, and hasMoreWork tells whether any are left. clearPending
 * drops every request not yet run.
 */
package com.facebook.feed.ui.heighttracking;

import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.IncrementalRunnable;
import com.facebook.common.idleexecutor.IdleExecutor;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.inject.Assisted;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class RowHeightMeasuringJob extends IncrementalRunnable {
  private final ExecutorService executor;
  private final RowHeightMeasurer measurer;
  private final List<RowHeightMeasuringJob$RowData> pendingRows;

  @Inject
  public RowHeightMeasuringJob(
      @Assisted RowHeightMeasurer measurer,
      @ForUiThread IdleExecutor executor) {
    super(executor);
    this.executor = executor;
    this.measurer = measurer;
    this.pendingRows = Lists.newArrayList();
  }

  @Override
  public void runIncrement() {
    // Removing from the front runs requests in the order they were queued. This throws on an empty
    // queue, so it depends on hasMoreWork being true.
    RowHeightMeasuringJob$RowData nextRow = pendingRows.remove(0);
    measurer.measureRow(
        nextRow.getUnit(),
        nextRow.getRowCount(),
        nextRow.getPosition(),
        nextRow.getRowIndex());
  }

  @Override
  public boolean hasMoreWork() {
    return !pendingRows.isEmpty();
  }

  /**
   * Called when queued positions may no longer match the adapter's rows, such as on a reset or an
   * orientation change.
   */
  public void clearPending() {
    this.pendingRows.clear();
  }

  public void enqueue(FeedUnit feedUnit, int rowCount, int position, int rowIndex) {
    pendingRows.add(new RowHeightMeasuringJob$RowData(feedUnit, rowCount, position, rowIndex));
    // Start the job only when the queue goes from empty to non-empty
    if (pendingRows.size() == 1) {
      executor.execute(this);
    }
  }
}
