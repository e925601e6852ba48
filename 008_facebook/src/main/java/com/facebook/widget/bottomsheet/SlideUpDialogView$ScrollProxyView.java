package com.facebook.widget.bottomsheet;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.facebook.common.util.SizeUtil;

/**
 * An invisible child view that is dragged to scroll and move the list.
 */
class SlideUpDialogView$ScrollProxyView extends View {
  final SlideUpDialogView owner;

  SlideUpDialogView$ScrollProxyView(SlideUpDialogView owner, Context context) {
    super(context);
    this.owner = owner;
    setWillNotDraw(true);
  }

  @Override
  public void draw(Canvas canvas) {
    // Do nothing
  }

  @Override
  public void offsetTopAndBottom(int offset) {
    // The proxy moves by the clamped amount, not the requested one.
    int offsetY = clampOffset(offset);
    super.offsetTopAndBottom(offsetY);
    owner.invalidate();
    // Nothing could scroll or move, so an upward drag nudges the list.
    if (!applyOffset(offsetY)) {
      if (offset < 0) {
        nudgeScroll();
      }
      if (owner.dragHelper.getViewDragState() != 1) {
        owner.dragHelper.abort();
      }
    }
    // Runs on every offset and may start dismissal through maybeDismiss.
    owner.updateBackgroundAlpha();
  }

  private int clampOffset(int offset) {
    int lastItemPosition = owner.layoutManager.findLastVisibleItemPosition();
    // Once the last item is laid out, its bottom can't rise above the view bottom: bottom 1100 in
    // a 1000-high view allows at most -100.
    if (lastItemPosition == owner.recyclerView.getAdapter().getItemCount() - 1) {
      offset = Math.max(
          -(owner.layoutManager.findViewByPosition(lastItemPosition).getBottom()
              + owner.recyclerView.getTop() - owner.getHeight()),
          offset);
    }
    return offset;
  }

  /**
   * Passes a y-offset such that the RecyclerView first scrolls and then moves when it reaches the
   * top. If the offset can't be consumed by scroll or movement, then return false.
   */
  private boolean applyOffset(int offsetY) {
    int translateY;
    if (offsetY > 0) {
      int topVisibleItemPosition = owner.layoutManager.findFirstVisibleItemPosition();
      if (topVisibleItemPosition != 0) {
        // Only scroll if the first list item is not visible
        translateY = 0;
      } else {
        // Otherwise, scroll only to the top and move the rest.
        int topItemTop = owner.layoutManager.findViewByPosition(topVisibleItemPosition).getTop();
        // Offset 50 with the first item top at -20 scrolls 20 and moves the list 30.
        int scrollDelta = Math.min(offsetY, -topItemTop);
        translateY = offsetY - scrollDelta;
        offsetY = scrollDelta;
      }
    } else {
      // Translate only to the top, and scroll the rest.
      int newTop = Math.max(0, owner.recyclerView.getTop() + offsetY);
      // List top 30 with offset -50 moves up 30 to 0 and scrolls the remaining 20.
      translateY = newTop - owner.recyclerView.getTop();
      offsetY -= translateY;
    }

    if (offsetY != 0) {
      // Scroll with inverse offset
      owner.recyclerView.scrollBy(0, -offsetY);
    }

    if (translateY != 0) {
      // Move recyclerview with offset
      owner.recyclerView.offsetTopAndBottom(translateY);
    }

    return offsetY != 0 || translateY != 0;
  }

  /**
   * Scrolls the list by a large amount when its last item is visible and its bottom is aligned with
   * the bottom of the owning view.
   */
  private void nudgeScroll() {
    int bottomItemPosition = owner.layoutManager.findLastVisibleItemPosition();
    if (bottomItemPosition == owner.recyclerView.getAdapter().getItemCount() - 1) {
      int bottomItemBottom = owner.layoutManager.findViewByPosition(bottomItemPosition).getBottom();
      if (bottomItemBottom == owner.getBottom()) {
        owner.recyclerView.scrollBy(0, SizeUtil.dpToPx(getContext(), 1000));
      }
    }
  }
}
