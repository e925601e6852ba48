/*
 * Queues fetch-result tasks and runs them only while the scroll callbacks allow draining, which is
 * when the list is idle or its visible window touches either end. Scroll events update
 * scrolledToEdge and drainEnabled, and each time draining is enabled the whole queue runs on the
 * calling thread. execute() always enqueues first and only then may drain, so tasks run strictly
 * in FIFO order.
 */
package com.facebook.feed.executor;

import com.facebook.widget.listview.ScrollingViewProxy;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Executes feed fetch result handling, aggregating and throttling them if
 * the user is scrolling the feed.
 */
public class FeedFetchResultExecutor
    implements ScrollingViewProxy.OnScrollListener, Executor {
  private final Queue<Runnable> pendingTasks = new LinkedList<Runnable>();
  private boolean drainEnabled = false;
  private boolean scrolledToEdge = false;
  /**
   * Reentry guard: a task that calls execute() while the queue is draining only appends, and the
   * running loop picks the new task up.
   */
  private boolean draining = false;

  private static FeedFetchResultExecutor createInstance() {
    return new FeedFetchResultExecutor();
  }

  public static FeedFetchResultExecutor getInstance() {
    return createInstance();
  }

  @Inject
  public FeedFetchResultExecutor() {}

  @Override
  public void execute(Runnable runnable) {
    pendingTasks.add(runnable);

    if (drainEnabled) {
      drainPendingTasks();
    }
  }

  @Override
  public void onScrollStateChanged(ScrollingViewProxy view, int scrollState) {
    // Enable or disable draining of the queue based on the scroll state; 0 is the idle state.
    drainEnabled = scrollState == 0 || scrolledToEdge;
    if (drainEnabled) {
      drainPendingTasks();
    }
  }

  @Override
  public void onScroll(
      ScrollingViewProxy view,
      int firstVisibleItemIndex,
      int visibleItemCount,
      int totalItemCount) {
    // Example: with 20 items, first index 15 and 4 visible, 15+4=19 >= 19 counts as the bottom
    // edge; a first index of 0 counts as the top edge.
    scrolledToEdge = firstVisibleItemIndex <= 0 ||
        firstVisibleItemIndex + visibleItemCount >= totalItemCount - 1;
    // This overwrites the value set by onScrollStateChanged, so scrolling away from an edge
    // disables draining until the list goes idle or reaches an edge again.
    drainEnabled = scrolledToEdge;
    if (drainEnabled) {
      drainPendingTasks();
    }
  }

  public final void drainPendingTasks() {
    if (draining) {
      return;
    }

    draining = true;
    while (!pendingTasks.isEmpty()) {
      pendingTasks.remove().run();
    }
    draining = false;
  }

  /**
   * Clear the pending tasks.
   */
  public final void clearPendingTasks() {
    pendingTasks.clear();
  }
}
