/*
 * Listens to the list's scroll state for one InterRowAnimation, storing the state and flagging the
 * tracked row views as changed as soon as scrolling begins.
 */
package com.facebook.widget.animatablelistview.custom;

import android.widget.AbsListView;

class InterRowAnimation$MyOnScrollListener implements AbsListView.OnScrollListener {

  final InterRowAnimation animation;

  public InterRowAnimation$MyOnScrollListener(InterRowAnimation animation) {
    this.animation = animation;
  }

  @Override
  public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    // Stored on the animation, but the change flag set below is what the frame update listener
    // checks.
    animation.scrollState = scrollState;
    // Any scrolling invalidates the tracked row views
    if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
      animation.viewChanged = true;
    }
  }

  /**
   * Per-frame scroll positions are ignored, because entering a non-idle state already flags the
   * change.
   */
  @Override
  public void onScroll(
      AbsListView absListView,
      int firstVisibleItem,
      int visibleItemCount,
      int totalItemCount) {
  }
}
