/*
 * Gives every ViewportEventListener callback an empty body, so a subclass overrides only the
 * viewport events it needs and ignores the rest.
 */
package com.facebook.common.viewport;

import com.facebook.widget.listview.ScrollingViewProxy;

import javax.annotation.Nullable;

/* Base class implementation of {@link ViewportEventListener}. 
 * Subclasses can override methods as needed.
 */
public class BaseViewportEventListener implements ViewportEventListener {

  /**
   * ViewportMonitor calls this for each visible position in every scroll, before its visibility
   * checks, so item can be null and it fires often.
   */
  @Override
  public void onItemScrolled(ScrollingViewProxy scrollingView, @Nullable Object item, int numCounted) {

  }

  @Override
  public void onItemBecameVisible(ScrollingViewProxy scrollingView, Object item, int viewportCount) {
  }

  @Override
  public void onItemEnteredViewport(Object item) {
  }

  @Override
  public void onItemScrolledOut(ScrollingViewProxy scrollingView, @Nullable Object item, int firstVisiblePosition, int numCounted) {
  }

  @Override
  public void onItemExitedViewport(Object item) {
  }

  @Override
  public void onItemScrolledAway(@Nullable Object item) {

  }

  @Override
  public void onViewportUpdated(ScrollingViewProxy scrollingView) {
  }

  @Override
  public void onViewportCleared(ScrollingViewProxy scrollingView) {
  }
}
