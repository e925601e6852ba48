package com.facebook.common.viewport;

import android.widget.AbsListView;

import javax.annotation.Nullable;

/**
 * Base class for {@link ViewportEventListener}. Provides default no-op implementations for
 * all the methods.
 */
public class BaseViewportEventListener implements ViewportEventListener {

  @Override
  public void onViewportActivated(AbsListView listView) {}

  @Override
  public void onViewportDeactivated(AbsListView listView) {}

  @Override
  public void onItemEnteredRange(AbsListView listView, @Nullable Object itemObject,
      int itemCount) {}

  @Override
  public void onItemScrolled(AbsListView listView, @Nullable Object itemObject,
      int itemCount) {}

  @Override
  public void onItemViewportEntered(AbsListView listView, Object itemObject,
      int itemCount) {}

  @Override
  public void onItemImpressed(Object itemObject) {}

  /**
   * Called when an item is scrolled off-screen.
   */
  @Override
  public void onItemScrolledOff(@Nullable Object itemObject) {
  }

  @Override
  public void onItemImpressionCleared(Object itemObject) {}

}
