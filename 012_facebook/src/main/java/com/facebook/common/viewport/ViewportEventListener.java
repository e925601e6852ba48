package com.facebook.common.viewport;

import android.widget.AbsListView;

import javax.annotation.Nullable;

/**
 * Callbacks for interesting Viewport-related events.
 */
public interface ViewportEventListener {

  /**
   * Called when the viewport is activated.
   */
  void onViewportActivated(AbsListView listView);

  /**
   * Called when the viewport is deactivated, after the impressions of its items have been
   * cleared.
   */
  void onViewportDeactivated(AbsListView listView);

  /**
   * Called when an item enters the visible range.
   */
  void onItemEnteredRange(AbsListView listView, @Nullable Object itemObject, int itemCount);

  /**
   * Called on every scroll for each item in the visible range.
   */
  void onItemScrolled(AbsListView listView, @Nullable Object itemObject, int itemCount);

  /**
   * Called on every scroll for each item that qualifies as part of the viewport.
   */
  void onItemViewportEntered(AbsListView listView, Object itemObject, int itemCount);

  /**
   * Called when an item makes an impression. The item is not impressed again before a call to
   * onItemImpressionCleared is made.
   */
  void onItemImpressed(Object itemObject);

  /**
   * Called when an item that was in the visible range is now off-screen.
   */
  void onItemScrolledOff(@Nullable Object itemObject);

  /**
   * Called when the impression of an item is cleared.
   */
  void onItemImpressionCleared(Object itemObject);

}
