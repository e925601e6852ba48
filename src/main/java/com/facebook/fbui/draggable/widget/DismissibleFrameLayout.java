package com.facebook.fbui.draggable.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.facebook.fbui.draggable.Direction;

import javax.annotation.Nullable;

/**
 * A frame that the user can drag away in one of the allowed directions. Let go past a third of
 * its size, it slides out and is dismissed; let go before, it slides back.
 */
public class DismissibleFrameLayout extends FrameLayout {

  /** Told when a dismiss starts (the frame begins to slide out) and when it has ended. */
  public interface OnDismissListener {
    void onDismissStart(DismissibleFrameLayout dismissibleFrameLayout);

    void onDismissEnd(DismissibleFrameLayout dismissibleFrameLayout);
  }

  /** Told when the frame is back in place after a drag that did not dismiss it. */
  public interface OnResetListener {
    void onReset(DismissibleFrameLayout dismissibleFrameLayout);
  }

  /**
   * Told on every move of the frame: the direction of each axis (1, -1 or 0) and how far along it
   * the frame is, as a fraction of its size (negative to the left and up).
   */
  public interface AnimationListener {
    void onAnimationUpdate(
        int horizontalDirectionApplied,
        float percentX,
        int verticalDirectionApplied,
        float percentY);
  }

  private static final float DISMISS_FRACTION = 1f / 3f;
  private static final long ANIMATION_MS = 250;

  private final int touchSlop;
  private int directionFlags = Direction.RIGHT.flag();
  private boolean draggingEnabled = true;
  private boolean dragging;
  private float downX;
  private float downY;
  @Nullable private ValueAnimator animator;
  @Nullable private OnDismissListener onDismissListener;
  @Nullable private OnResetListener onResetListener;
  @Nullable private AnimationListener animationListener;

  public DismissibleFrameLayout(Context context) {
    this(context, null);
  }

  public DismissibleFrameLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setOnDismissListener(@Nullable OnDismissListener listener) {
    onDismissListener = listener;
  }

  public void setOnResetListener(@Nullable OnResetListener listener) {
    onResetListener = listener;
  }

  public void setAnimationListener(@Nullable AnimationListener listener) {
    animationListener = listener;
  }

  /** The directions the frame may be dragged and dismissed in. */
  public void setDirections(Direction[] directions) {
    int flags = 0;
    for (Direction direction : directions) {
      flags |= direction.flag();
    }
    directionFlags = flags;
  }

  public void setDraggingEnabled(boolean enabled) {
    draggingEnabled = enabled;
    if (!enabled) {
      dragging = false;
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (!draggingEnabled) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getRawX();
        downY = event.getRawY();
        dragging = false;
        return false;
      case MotionEvent.ACTION_MOVE:
        dragging = allowedDirection(event.getRawX() - downX, event.getRawY() - downY) != null;
        return dragging;
      default:
        return false;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!draggingEnabled) {
      return super.onTouchEvent(event);
    }
    float dx = event.getRawX() - downX;
    float dy = event.getRawY() - downY;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        return true;
      case MotionEvent.ACTION_MOVE:
        if (!dragging) {
          dragging = allowedDirection(dx, dy) != null;
        }
        if (dragging) {
          Direction direction = allowedDirection(dx, dy);
          if (direction != null) {
            moveTo(direction.isYAxis() ? 0 : dx, direction.isYAxis() ? dy : 0);
          }
        }
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (dragging) {
          dragging = false;
          Direction direction = allowedDirection(dx, dy);
          boolean farEnough = direction != null
              && (direction.isYAxis()
                  ? Math.abs(getTranslationY()) > getHeight() * DISMISS_FRACTION
                  : Math.abs(getTranslationX()) > getWidth() * DISMISS_FRACTION);
          if (farEnough && event.getActionMasked() == MotionEvent.ACTION_UP) {
            dismiss(direction, true);
          } else {
            reset(true);
          }
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  /** Slides the frame out towards direction (at once when not animated) and dismisses it. */
  public void dismiss(Direction direction, boolean animate) {
    if (onDismissListener != null) {
      onDismissListener.onDismissStart(this);
    }
    float toX = 0;
    float toY = 0;
    switch (direction) {
      case LEFT: toX = -getWidth(); break;
      case RIGHT: toX = getWidth(); break;
      case UP: toY = -getHeight(); break;
      case DOWN: toY = getHeight(); break;
    }
    animateTo(toX, toY, animate, new Runnable() {
      @Override
      public void run() {
        if (onDismissListener != null) {
          onDismissListener.onDismissEnd(DismissibleFrameLayout.this);
        }
      }
    });
  }

  /** Puts the frame back in place (at once when not animated). */
  public void reset(boolean animate) {
    animateTo(0, 0, animate, new Runnable() {
      @Override
      public void run() {
        if (onResetListener != null) {
          onResetListener.onReset(DismissibleFrameLayout.this);
        }
      }
    });
  }

  private void animateTo(final float toX, final float toY, boolean animate, final Runnable done) {
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
    if (!animate) {
      moveTo(toX, toY);
      done.run();
      return;
    }
    final float fromX = getTranslationX();
    final float fromY = getTranslationY();
    animator = ValueAnimator.ofFloat(0f, 1f).setDuration(ANIMATION_MS);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        moveTo(fromX + (toX - fromX) * fraction, fromY + (toY - fromY) * fraction);
      }
    });
    animator.addListener(new AnimatorListenerAdapter() {
      private boolean cancelled;

      @Override
      public void onAnimationCancel(Animator animation) {
        cancelled = true;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        animator = null;
        if (!cancelled) {
          done.run();
        }
      }
    });
    animator.start();
  }

  private void moveTo(float x, float y) {
    setTranslationX(x);
    setTranslationY(y);
    if (animationListener != null) {
      float percentX = getWidth() == 0 ? 0 : x / getWidth();
      float percentY = getHeight() == 0 ? 0 : y / getHeight();
      animationListener.onAnimationUpdate((int) Math.signum(x), percentX, (int) Math.signum(y), percentY);
    }
  }

  /** The allowed direction of a drag by (dx, dy) once past the touch slop, or null. */
  @Nullable
  private Direction allowedDirection(float dx, float dy) {
    if (Math.max(Math.abs(dx), Math.abs(dy)) < touchSlop) {
      return null;
    }
    Direction direction = Math.abs(dx) >= Math.abs(dy)
        ? (dx > 0 ? Direction.RIGHT : Direction.LEFT)
        : (dy > 0 ? Direction.DOWN : Direction.UP);
    return direction.isSetInFlags(directionFlags) ? direction : null;
  }
}
