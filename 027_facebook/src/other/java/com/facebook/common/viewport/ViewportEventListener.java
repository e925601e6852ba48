package com.facebook.common.viewport;

import com.facebook.widget.listview.ScrollingViewProxy;

/**
 * Receives callbacks as items of a scrolling view enter and leave the viewport.
 */
public interface ViewportEventListener {

  /**
   * Called during a scroll for each visible position. The item may be null.
   */
  void onItemScrolled(ScrollingViewProxy scrollingView, Object item, int numCounted);

  /**
   * Called during a scroll the first time an item is counted as visible in that scroll.
   */
  void onItemBecameVisible(ScrollingViewProxy scrollingView, Object item, int numCounted);

  /**
   * Called when an item is added to the set of items in the viewport.
   */
  void onItemEnteredViewport(Object item);

  /**
   * Called during a scroll for each visible position that was outside the previous visible
   * range. The item may be null.
   */
  void onItemScrolledOut(ScrollingViewProxy scrollingView, Object item, int firstVisiblePosition, int numCounted);

  /**
   * Called when an item is removed from the set of items in the viewport.
   */
  void onItemExitedViewport(Object item);

  /**
   * Called during a scroll for each position that left the visible range. The item may be null.
   */
  void onItemScrolledAway(Object item);

  /**
   * Called when the monitor is told that the viewport was updated.
   */
  void onViewportUpdated(ScrollingViewProxy scrollingView);

  /**
   * Called when the viewport has been cleared
   */
  void onViewportCleared(ScrollingViewProxy scrollingView);
}
