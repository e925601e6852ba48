/*
 * Drives staging from scroll events. Any scroll state change cancels the running pre-binder, and a
 * return to idle starts a fresh one on the executor, so staging runs only while the list is at
 * rest. Each scroll records its direction and, when the last visible position moves, recycles
 * staged views that fall outside the new range.
 */
package com.facebook.widget.recyclerview.staging;

import android.support.v7.widget.RecyclerView;

class RecyclerViewStagingController$StagingOnScrollListener extends RecyclerView.OnScrollListener {
  final RecyclerViewStagingController controller;

    RecyclerViewStagingController$StagingOnScrollListener(RecyclerViewStagingController recyclerviewstagingcontroller) {
        super();
        controller = recyclerviewstagingcontroller;
    }

  public final void onScrollStateChanged(RecyclerView view, int i) {
      controller.cancelPreBinder();
      if (i == RecyclerView.SCROLL_STATE_IDLE) {
          controller.preBinder = new RecyclerViewStagingController$PreBinder(controller);
          controller.executor.execute(controller.preBinder);
      }
  }

  public final void onScrolled(RecyclerView recyclerview, int dx, int dy) {
      // A dy of zero counts as not scrolling down, which stops hasMoreWork from starting new positions.
      controller.scrollingDown = dy > 0;
      // Comparing against the stored position keeps small scrolls within the same last item from
      // rescanning the staged views.
      int newLast = controller.recyclerView.getLastVisiblePosition();
      if (newLast != controller.lastVisiblePosition) {
          controller.lastVisiblePosition = newLast;
          controller.recycleOutOfRangeViews();
      }
  }
}
