package com.facebook.photos.consumptiongallery.snowflake;

import android.widget.AbsListView;

/**
 * Tells the user interaction controller while the snowflake list is being scrolled, so that
 * work that would make the scrolling stutter waits until it stops.
 */
class ConsumptionSnowflakeFragment$6 implements AbsListView.OnScrollListener {
  final ConsumptionSnowflakeFragment fragment;
  private boolean scrolling;

  ConsumptionSnowflakeFragment$6(ConsumptionSnowflakeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    boolean nowScrolling = scrollState != SCROLL_STATE_IDLE;
    if (nowScrolling == scrolling) {
      return;
    }
    scrolling = nowScrolling;
    if (nowScrolling) {
      fragment.userInteractionController.onInteractionStarted(view);
    } else {
      fragment.userInteractionController.onInteractionEnded(view);
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
  }
}
