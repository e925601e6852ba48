/*
 * Runs pull-to-refresh over a scrolling child view. A pull can start only when the child's scrollY
 * is 0 and the drag goes downward, push direction is rejected, and release is blocked while a
 * touch move is in progress. interceptTouch records whether the last event it accepted was a move,
 * and allowsRelease and getMoving both read that flag, so the flag tracks only events the parent
 * class agreed to intercept.
 */
package com.facebook.widget.refreshableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RefreshableWebViewContainer extends RefreshableViewContainer {

  private boolean moving = false;

  public RefreshableWebViewContainer(Context context) {
    super(context);
  }

  public RefreshableWebViewContainer(Context context, AttributeSet attributeset) {
    super(context, attributeset);
  }

  public RefreshableWebViewContainer(Context context, AttributeSet attributeset, int defStyle) {
    super(context, attributeset, defStyle);
  }

  /**
   * Forcing the scroller to finish stops any running animation. The zero-length, zero-duration
   * scroll then settles it at offset 0, and invalidate() asks for a redraw so the container picks
   * up that state.
   */
  public void stopScrolling() {
    if (!scroller.isFinished()) {
      scroller.forceFinished(true);
    }
    scroller.startScroll(0, 0, 0, 0, 0);
    invalidate();
  }

  @Override
  protected boolean canPull(float yOffset) {
    boolean result = true;
    // Direction is checked only at rest. Once the view is already displaced any drag continues, so
    // with currentOffset 20 a yOffset of -5 still returns true.
    if (currentOffset == 0) {
      switch (direction) {
        case DIRECTION_PULL:
          result = !isScrolled() && yOffset > 0;
          break;
        case DIRECTION_PUSH:
          throw new UnsupportedOperationException(
              "DIRECTION_PUSH not supported by RefreshableWebViewContainer");
        default:
          throw new IllegalStateException("Unknown direction: " + direction);
      }
    }

    return result;
  }

  @Override
  protected boolean interceptTouch(View target, MotionEvent event) {
    // Events the parent declines are not intercepted and leave the moving flag as it was.
    if (!super.interceptTouch(target, event)) {
      return false;
    }
    // Only ACTION_MOVE sets the flag; any other action, such as up or cancel, clears it, which
    // lets allowsRelease pass again.
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        moving = true;
        break;
      default:
        moving = false;
        break;
    }
    return true;
  }

  @Override
  protected boolean allowsRelease(float yOffset) {

    // Don't allow releasing if moving (i.e. the user still has a finger on the screen).
    if (moving) {
      return false;
    }

    return true;
  }

  @Override
  protected boolean getMoving() {
    return moving;
  }

  /**
   * A positive scrollY means the content is scrolled away from its top, so canPull refuses to
   * start a pull.
   */
  private boolean isScrolled() {
    if (getView().getScrollY() > 0) {
      return true;
    }
    return false;
  }

}
