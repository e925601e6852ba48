/*
 * Adapter data observer whose onChanged recycles every staged view and resets the pending pre-bind
 * position, since staged positions may no longer match the data.
 */
package com.facebook.widget.recyclerview.staging;

import com.facebook.widget.recyclerview.SimpleAdapterDataObserver;

class RecyclerViewStagingController$PositionChangedObserver extends SimpleAdapterDataObserver {
  final RecyclerViewStagingController controller;

    RecyclerViewStagingController$PositionChangedObserver(RecyclerViewStagingController recyclerviewstagingcontroller) {
        super();
        controller = recyclerviewstagingcontroller;
    }

  public final void onChanged() {
      controller.recycleAllViews();
  }
}
