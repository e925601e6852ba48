/*
 * Stages views ahead of the visible range in small steps on the controller's executor. Each
 * increment does one unit of work. It either measures the holder bound in the previous step, or
 * takes the first unstaged position ahead. At that position it creates a holder into the shared
 * pool if none of that type is free; otherwise it binds a pooled holder and records it as staged
 * and pending measurement. Work continues while a measurement is pending or, after a downward
 * scroll with a captured recycler, an unstaged position remains.
 */
package com.facebook.widget.recyclerview.staging;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.facebook.R;
import com.facebook.common.executors.IncrementalRunnable;
import com.facebook.debug.log.BLog;
import com.google.common.base.Throwables;

class RecyclerViewStagingController$PreBinder extends IncrementalRunnable {
  final RecyclerViewStagingController controller;
    public RecyclerViewStagingController$PreBinder(RecyclerViewStagingController recyclerviewstagingcontroller) {
        super(recyclerviewstagingcontroller.executor);
        controller = recyclerviewstagingcontroller;
    }

  @Override
  public final void runIncrement() {
      try {
          // A holder bound in the previous increment is measured before any new position starts,
          // so binding and measuring fall into separate increments.
          if (controller.preBindingPosition != RecyclerView.NO_POSITION) {
              layoutPendingHolder();
              controller.preBindingPosition = RecyclerView.NO_POSITION;
          } else {
              int position = controller.findUnstagedPosition();
              // Relies on hasMoreWork having found an unstaged position.
              int viewType = controller.adapter.getItemViewType(position);
              RecyclerView.ViewHolder holder = controller.recycledViewPool.getRecycledView(viewType);
              // With no free holder of this type, the increment only creates one and pools it. The
              // position stays unstaged, so the next increment picks it again and finds the pooled
              // holder to bind.
              if (holder == null) {
                  RecyclerView.ViewHolder viewHolder = controller.adapter.createViewHolder(controller.recyclerView, viewType);
                  controller.recycledViewPool.putRecycledView(viewHolder);
              } else {
                  bindHolder(position, holder);
                  controller.preBindingPosition = position;
                  controller.viewHolders.put(position, holder);
              }
          }
      } catch (Exception exception) {
          BLog.error(RecyclerViewStagingController.logTag, "View preparation failed.", exception);
          // The failure is logged and then rethrown as an unchecked exception through
          // Throwables.propagate.
          throw Throwables.propagate(exception);
      }
  }

  @Override
  public final boolean hasMoreWork() {
    // Example: with nothing pending and an unstaged position ahead, work continues only if the
    // cache extension has already captured a recycler and the last onScrolled call had a positive
    // dy.
    return controller.preBindingPosition != RecyclerView.NO_POSITION ||
               (controller.findUnstagedPosition() != RecyclerView.NO_POSITION &&
                   controller.recycler != null && controller.scrollingDown);
  }

  private void bindHolder(int adapterPos, RecyclerView.ViewHolder holder) {
    // A view with no layout params, or one not contained in the recycler view, is returned to the
    // pool and then requested back from the recycler for the position. Otherwise the existing view
    // is rebound to the position in place.
    boolean reuse = holder.itemView.getLayoutParams() == null || controller.recyclerView
                                                              .findContainingViewHolder(holder.itemView) == null;
    if (reuse) {
        controller.recycledViewPool.putRecycledView(holder);
        controller.recycler.getViewForPosition(adapterPos);
    } else {
        controller.recycler.bindViewToPosition(holder.itemView, adapterPos);
    }
  }

  /**
   * Measures the staged view with zero used space and tags it, so isBlockMeasured reports true
   * once for it and clears the tag. ViewPager views are left unmeasured and untagged.
   */
  private void layoutPendingHolder() {
      RecyclerView.ViewHolder viewHolder = controller.viewHolders.get(controller.preBindingPosition);
      if (viewHolder != null) {
          if (!(viewHolder.itemView instanceof ViewPager)) {
              controller.layoutManager.measureChildWithMargins(viewHolder.itemView, 0, 0);
              viewHolder.itemView.setTag(R.id.block_measure_tag, RecyclerViewStagingController.blockMeasureSentinel);
          }
      }
  }
}
