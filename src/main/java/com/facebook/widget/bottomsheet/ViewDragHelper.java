package com.facebook.widget.bottomsheet;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import javax.annotation.Nullable;

/**
 * Drags one child of a parent view up and down with the touches the parent passes in, and lets
 * it fling or settle when released. The parent forwards its intercept and touch events, and calls
 * {@link #continueSettling()} from computeScroll while the view settles.
 */
public class ViewDragHelper {
  public static final int STATE_IDLE = 0;
  public static final int STATE_DRAGGING = 1;
  public static final int STATE_SETTLING = 2;

  private static final int INVALID_POINTER = -1;
  private static final int BASE_SETTLE_DURATION = 256; // ms
  private static final int MAX_SETTLE_DURATION = 600; // ms

  private final ViewGroup parent;
  private final ViewDragHelper$Callback callback;
  private final OverScroller scroller;
  private final int touchSlop;
  private final float minVelocity;
  private final float maxVelocity;

  private int dragState = STATE_IDLE;
  @Nullable private View capturedView;
  private int activePointerId = INVALID_POINTER;
  private float initialY;
  private float lastY;
  private float releaseVelocity;
  @Nullable private VelocityTracker velocityTracker;

  public ViewDragHelper(Context context, ViewGroup parent, ViewDragHelper$Callback callback) {
    this.parent = parent;
    this.callback = callback;
    ViewConfiguration configuration = ViewConfiguration.get(context);
    this.touchSlop = configuration.getScaledTouchSlop();
    this.minVelocity = configuration.getScaledMinimumFlingVelocity();
    this.maxVelocity = configuration.getScaledMaximumFlingVelocity();
    this.scroller = new OverScroller(context);
  }

  /**
   * @return the topmost child of the parent under the point, or null
   */
  @Nullable
  public View findTopChildUnder(int x, int y) {
    for (int i = parent.getChildCount() - 1; i >= 0; i--) {
      View child = parent.getChildAt(i);
      if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
        return child;
      }
    }
    return null;
  }

  /**
   * @return {@link #STATE_IDLE}, {@link #STATE_DRAGGING} or {@link #STATE_SETTLING}
   */
  public int getViewDragState() {
    return dragState;
  }

  /**
   * Follows the events the parent sees in onInterceptTouchEvent.
   *
   * @return true once a child is being dragged, so the parent should take the gesture
   */
  public boolean shouldInterceptTouchEvent(MotionEvent event) {
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN) {
      cancel();
    }
    trackVelocity(event);
    switch (action) {
      case MotionEvent.ACTION_DOWN: {
        activePointerId = event.getPointerId(0);
        initialY = lastY = event.getY();
        View child = findTopChildUnder((int) event.getX(), (int) event.getY());
        // A touch on the settling view catches it where it is.
        if (dragState == STATE_SETTLING && child != null && child == capturedView) {
          captureView(child);
        }
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        int index = event.findPointerIndex(activePointerId);
        if (index < 0) {
          break;
        }
        if (dragState != STATE_DRAGGING) {
          tryCaptureAfterSlop(event, index);
        }
        break;
      }
      case MotionEvent.ACTION_POINTER_UP:
        onPointerUp(event);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        cancel();
        break;
      default:
        break;
    }
    return dragState == STATE_DRAGGING;
  }

  /**
   * Follows the events the parent gets in onTouchEvent: moves the dragged view and releases it.
   */
  public void processTouchEvent(MotionEvent event) {
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN) {
      cancel();
    }
    trackVelocity(event);
    switch (action) {
      case MotionEvent.ACTION_DOWN: {
        activePointerId = event.getPointerId(0);
        initialY = lastY = event.getY();
        View child = findTopChildUnder((int) event.getX(), (int) event.getY());
        if (child != null) {
          captureView(child);
        }
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        int index = event.findPointerIndex(activePointerId);
        if (index < 0) {
          break;
        }
        if (dragState == STATE_DRAGGING) {
          float y = event.getY(index);
          int dy = (int) (y - lastY);
          if (dy != 0) {
            dragBy(dy);
            lastY += dy;
          }
        } else {
          tryCaptureAfterSlop(event, index);
        }
        break;
      }
      case MotionEvent.ACTION_POINTER_UP:
        onPointerUp(event);
        break;
      case MotionEvent.ACTION_UP:
        if (dragState == STATE_DRAGGING) {
          releaseWithVelocity();
        }
        cancel();
        break;
      case MotionEvent.ACTION_CANCEL:
        if (dragState == STATE_DRAGGING) {
          dispatchViewReleased(0);
        }
        cancel();
        break;
      default:
        break;
    }
  }

  /**
   * @return how far a fling at this velocity (pixels per second) travels, in pixels
   */
  public int computeFlingDistance(int yVelocity) {
    scroller.fling(0, 0, 0, yVelocity, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
    int distance = scroller.getFinalY();
    scroller.abortAnimation();
    return distance;
  }

  /**
   * Moves the captured view smoothly to the given top.
   *
   * @return true if it has to move, false if it is already there
   */
  public boolean settleCapturedViewAt(int finalTop) {
    if (capturedView == null) {
      return false;
    }
    int startTop = capturedView.getTop();
    int dy = finalTop - startTop;
    if (dy == 0) {
      scroller.abortAnimation();
      setDragState(STATE_IDLE);
      return false;
    }
    scroller.startScroll(0, startTop, 0, dy, computeSettleDuration(dy));
    setDragState(STATE_SETTLING);
    return true;
  }

  /**
   * Lets the captured view go on with the velocity it was released at, its top no lower than
   * maxTop.
   */
  public void flingCapturedView(int maxTop) {
    if (capturedView == null) {
      return;
    }
    scroller.fling(0, capturedView.getTop(), 0, (int) releaseVelocity, 0, 0, Integer.MIN_VALUE / 2, maxTop);
    setDragState(STATE_SETTLING);
  }

  /**
   * Moves a settling view one step; call from the parent's computeScroll.
   *
   * @return true while the view is still settling
   */
  public boolean continueSettling() {
    if (dragState != STATE_SETTLING || capturedView == null) {
      return false;
    }
    boolean keepGoing = scroller.computeScrollOffset();
    int y = scroller.getCurrY();
    int dy = y - capturedView.getTop();
    if (dy != 0) {
      capturedView.offsetTopAndBottom(dy);
      // The view may stop the settle itself when it can't move any further.
      if (dragState != STATE_SETTLING) {
        return false;
      }
    }
    if (keepGoing && y == scroller.getFinalY()) {
      scroller.abortAnimation();
      keepGoing = false;
    }
    if (!keepGoing) {
      setDragState(STATE_IDLE);
    }
    return dragState == STATE_SETTLING;
  }

  /**
   * Stops any drag or settle where the view is now.
   */
  public void abort() {
    cancel();
    scroller.abortAnimation();
    setDragState(STATE_IDLE);
  }

  private void tryCaptureAfterSlop(MotionEvent event, int index) {
    float y = event.getY(index);
    if (Math.abs(y - initialY) <= touchSlop) {
      return;
    }
    View child = findTopChildUnder((int) event.getX(index), (int) initialY);
    if (child != null) {
      captureView(child);
      lastY = y;
    }
  }

  private void captureView(View child) {
    capturedView = child;
    scroller.abortAnimation();
    setDragState(STATE_DRAGGING);
  }

  private void dragBy(int dy) {
    if (capturedView == null) {
      return;
    }
    int oldTop = capturedView.getTop();
    int top = callback.clampViewPositionVertical(oldTop + dy);
    if (top != oldTop) {
      capturedView.offsetTopAndBottom(top - oldTop);
    }
  }

  private void onPointerUp(MotionEvent event) {
    int pointerId = event.getPointerId(event.getActionIndex());
    if (pointerId != activePointerId) {
      return;
    }
    // Another finger still down takes over; with none left, the view is released.
    for (int i = 0; i < event.getPointerCount(); i++) {
      if (i != event.getActionIndex()) {
        activePointerId = event.getPointerId(i);
        lastY = event.getY(i);
        return;
      }
    }
    if (dragState == STATE_DRAGGING) {
      releaseWithVelocity();
    }
  }

  private void releaseWithVelocity() {
    float yVel = 0;
    if (velocityTracker != null) {
      velocityTracker.computeCurrentVelocity(1000, maxVelocity);
      yVel = velocityTracker.getYVelocity(activePointerId);
      if (Math.abs(yVel) < minVelocity) {
        yVel = 0;
      }
    }
    dispatchViewReleased(yVel);
  }

  private void dispatchViewReleased(float yVel) {
    releaseVelocity = yVel;
    if (capturedView != null) {
      callback.onViewReleased(capturedView, yVel);
    }
    // Released without a settle or fling: the drag is over.
    if (dragState == STATE_DRAGGING) {
      setDragState(STATE_IDLE);
    }
  }

  private int computeSettleDuration(int dy) {
    int range = callback.getViewVerticalDragRange();
    if (range <= 0) {
      range = Math.max(1, parent.getHeight());
    }
    int duration = (int) ((1 + Math.abs(dy) / (float) range) * BASE_SETTLE_DURATION);
    return Math.min(duration, MAX_SETTLE_DURATION);
  }

  private void trackVelocity(MotionEvent event) {
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);
  }

  private void setDragState(int state) {
    if (dragState != state) {
      dragState = state;
      if (state == STATE_SETTLING) {
        ViewCompat.postInvalidateOnAnimation(parent);
      }
    }
  }

  private void cancel() {
    activePointerId = INVALID_POINTER;
    if (velocityTracker != null) {
      velocityTracker.recycle();
      velocityTracker = null;
    }
  }
}
