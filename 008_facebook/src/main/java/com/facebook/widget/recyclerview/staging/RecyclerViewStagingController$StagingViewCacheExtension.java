/*
 * Hands staged views back to the RecyclerView when it lays out their positions, and captures the
 * Recycler that the pre-binder and recycling code use later.
 */
package com.facebook.widget.recyclerview.staging;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class RecyclerViewStagingController$StagingViewCacheExtension extends RecyclerView.ViewCacheExtension {
  final RecyclerViewStagingController controller;

    RecyclerViewStagingController$StagingViewCacheExtension(RecyclerViewStagingController recyclerviewstagingcontroller) {
        super();
        controller = recyclerviewstagingcontroller;
    }

  public final View getViewForPositionAndType(RecyclerView.Recycler recycler, int position, int type) {
      // The recycler becomes known only when the RecyclerView first asks this extension for a
      // view, so pre-binding waits until then.
      controller.recycler = recycler;
      RecyclerView.ViewHolder holder = controller.viewHolders.get(position);
      View view = null;
      if (holder != null) {
          // Removing the entry on handoff means each staged view is given out only once.
          controller.viewHolders.remove(position);
          return holder.itemView;
      }
      return view;
  }
}
