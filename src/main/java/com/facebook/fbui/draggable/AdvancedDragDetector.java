package com.facebook.fbui.draggable;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Finds drags in the touch events a view passes it (from onInterceptTouchEvent and onTouchEvent).
 * A move past the touch slop in one of the allowed directions (see {@link Direction#flag()})
 * starts a drag when the decider allows it and the listener accepts it; from then on the view
 * takes the events. Each view needs its own detector.
 */
public class AdvancedDragDetector {
  private final int touchSlop;
  private final int minFlingVelocity;
  private final int maxFlingVelocity;

  @Nullable private AdvancedDragDetector$DragDecider dragDecider;
  @Nullable private AdvancedDragDetector$DragListener dragListener;
  private int directionFlags = Direction.UP.flag() | Direction.DOWN.flag();

  @Nullable private VelocityTracker velocityTracker;
  private float downX;
  private float downY;
  private float lastX;
  private float lastY;
  private boolean dragging;
  /** Set once the gesture was handed elsewhere (refused or scrolled); cleared on the next down. */
  private boolean ignoringGesture;
  @Nullable private Direction dragDirection;

  @Inject
  public AdvancedDragDetector(Context context) {
    ViewConfiguration configuration = ViewConfiguration.get(context);
    this.touchSlop = configuration.getScaledTouchSlop();
    this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
  }

  public static AdvancedDragDetector getInstance(InjectorLike injector) {
    return new AdvancedDragDetector(injector.getInstance(Context.class));
  }

  public void setDragDecider(AdvancedDragDetector$DragDecider dragDecider) {
    this.dragDecider = dragDecider;
  }

  public void setDragListener(AdvancedDragDetector$DragListener dragListener) {
    this.dragListener = dragListener;
  }

  public void setDirectionFlags(int directionFlags) {
    this.directionFlags = directionFlags;
  }

  public boolean isDragging() {
    return dragging;
  }

  /** Ends the current drag without telling the listener; the rest of the gesture is ignored. */
  public void stopDrag() {
    if (dragging) {
      dragging = false;
      ignoringGesture = true;
    }
  }

  /** True once a drag has started: the view should take the rest of the gesture. */
  public boolean onInterceptTouchEvent(MotionEvent event) {
    handle(event);
    return dragging;
  }

  /** True while the event belongs to a drag, or may still start one. */
  public boolean onTouchEvent(MotionEvent event) {
    handle(event);
    return dragging || !ignoringGesture;
  }

  private void handle(MotionEvent event) {
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = lastX = event.getRawX();
        downY = lastY = event.getRawY();
        dragging = false;
        ignoringGesture = false;
        dragDirection = null;
        break;
      case MotionEvent.ACTION_MOVE:
        onMove(event.getRawX(), event.getRawY());
        break;
      case MotionEvent.ACTION_UP:
        if (dragging) {
          release();
        }
        reset();
        break;
      case MotionEvent.ACTION_CANCEL:
        if (dragging && dragListener != null) {
          dragListener.onDragEnd(0, 0);
        }
        reset();
        break;
      default:
        break;
    }
  }

  private void onMove(float x, float y) {
    if (dragging) {
      float movedX = x - lastX;
      float movedY = y - lastY;
      lastX = x;
      lastY = y;
      if (dragListener != null && (movedX != 0 || movedY != 0)) {
        dragListener.onDrag(movedX, movedY, currentDirection(movedX, movedY));
      }
      return;
    }
    if (ignoringGesture) {
      return;
    }
    float dx = x - downX;
    float dy = y - downY;
    if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
      return;
    }
    Direction direction = directionOf(dx, dy);
    if (!direction.isSetInFlags(directionFlags)) {
      ignoringGesture = true;
      return;
    }
    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
    float xv = velocityTracker.getXVelocity();
    float yv = velocityTracker.getYVelocity();
    if (dragDecider != null
        && (dragDecider.canScroll(xv, yv) || !dragDecider.canDrag(xv, yv))) {
      ignoringGesture = true;
      return;
    }
    if (dragListener != null && !dragListener.onDragStart(downX, downY, direction)) {
      ignoringGesture = true;
      return;
    }
    dragging = true;
    dragDirection = direction;
    lastX = x;
    lastY = y;
    if (dragListener != null) {
      dragListener.onDrag(dx, dy, direction);
    }
  }

  private void release() {
    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
    float xv = velocityTracker.getXVelocity();
    float yv = velocityTracker.getYVelocity();
    dragging = false;
    if (dragListener == null) {
      return;
    }
    boolean yAxis = dragDirection == null || dragDirection.isYAxis();
    float axisVelocity = yAxis ? yv : xv;
    if (Math.abs(axisVelocity) >= minFlingVelocity) {
      Direction flingDirection = yAxis
          ? (axisVelocity < 0 ? Direction.UP : Direction.DOWN)
          : (axisVelocity < 0 ? Direction.LEFT : Direction.RIGHT);
      dragListener.onFling(xv, yv, flingDirection, (int) axisVelocity);
    } else {
      dragListener.onDragEnd(xv, yv);
    }
  }

  /** The direction of this move along the drag's axis, or of the drag itself when it did not move. */
  private Direction currentDirection(float movedX, float movedY) {
    if (dragDirection == null || dragDirection.isYAxis()) {
      return movedY < 0 ? Direction.UP : movedY > 0 ? Direction.DOWN : dragDirection;
    }
    return movedX < 0 ? Direction.LEFT : movedX > 0 ? Direction.RIGHT : dragDirection;
  }

  private static Direction directionOf(float dx, float dy) {
    if (Math.abs(dy) >= Math.abs(dx)) {
      return dy < 0 ? Direction.UP : Direction.DOWN;
    }
    return dx < 0 ? Direction.LEFT : Direction.RIGHT;
  }

  private void reset() {
    dragging = false;
    dragDirection = null;
    if (velocityTracker != null) {
      velocityTracker.recycle();
      velocityTracker = null;
    }
  }
}
