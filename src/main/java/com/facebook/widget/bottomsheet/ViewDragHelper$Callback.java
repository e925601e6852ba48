package com.facebook.widget.bottomsheet;

import android.view.View;

/**
 * What a {@link ViewDragHelper} asks of its owner: how far the dragged view may travel, where a
 * dragged top is clamped to, and what happens when the view is let go.
 */
public abstract class ViewDragHelper$Callback {

  /**
   * @return the vertical range in pixels the dragged view can move; it scales settle durations
   */
  public abstract int getViewVerticalDragRange();

  /**
   * @param top the top the dragged view would move to
   * @return the top the view moves to
   */
  public abstract int clampViewPositionVertical(int top);

  /**
   * Called when the dragged view is let go. From here the owner may call
   * {@link ViewDragHelper#settleCapturedViewAt(int)} or {@link ViewDragHelper#flingCapturedView(int)}
   * to keep it moving.
   *
   * @param releasedChild the view that was dragged
   * @param yVel vertical velocity in pixels per second at release
   */
  public abstract void onViewReleased(View releasedChild, float yVel);
}
