/*
 * Drag callback that lets the scroll proxy move freely. On release it either hands off to the
 * spring for dismissal or lets the drag helper fling or settle the proxy.
 */
package com.facebook.widget.bottomsheet;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * The ViewDragHelper callback that coordinates dragging with the owning SlideUpDialogView by
 * controlling the spring and changing the drag ranges.
 */
class SlideUpDialogView$ViewDragHelperCallback extends ViewDragHelper$Callback {
  final SlideUpDialogView owner;

  SlideUpDialogView$ViewDragHelperCallback(SlideUpDialogView owner) {
    this.owner = owner;
  }

  @Override
  public final int getViewVerticalDragRange() {
    return owner.getHeight();
  }

  @Override
  public final int clampViewPositionVertical(int top) {
    return top;
  }

  @Override
  public final void onViewReleased(View view, float yVel) {
    int yDelta = owner.dragHelper.computeFlingDistance((int) yVel);
    // dragTop is where the proxy would land after the fling; maybeDismiss uses it to project the
    // first item's position.
    owner.dragTop = yDelta + view.getTop();
    owner.maybeDismiss();

    if (owner.dismissing) {
      // Spring values rise as the list moves up, so the velocity is negated and scaled per height:
      // 2000 px/s downward with height 1000 gives -2.
      owner.spring.setVelocity(-yVel / owner.getHeight());
    } else {
      if (Math.abs(yVel) >= owner.minFlingVelocity) {
        owner.dragHelper.flingCapturedView(owner.getHeight());
      } else {
        owner.dragHelper.settleCapturedViewAt(owner.dragTop);
      }
      ViewCompat.postInvalidateOnAnimation(owner);
    }
  }
}
