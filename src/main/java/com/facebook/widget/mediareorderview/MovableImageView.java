package com.facebook.widget.mediareorderview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.inject.FbInjector;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;

import javax.annotation.Nullable;

/**
 * An image that the reorder view moves around: it draws its bitmap into a current rect (in the
 * coordinates of its parent, which it fills) and moves that rect toward an end rect, either as
 * the caller interpolates it or, once it moves on its own, with a spring. The rect's centre can be
 * pinned (to a finger) meanwhile.
 */
public class MovableImageView extends View {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  private final Rect currentRect = new Rect();
  private final Rect startRect = new Rect();
  private final Rect endRect = new Rect();
  private int offsetX;
  private int offsetY;
  @Nullable private Bitmap bitmap;
  @Nullable private MovableImageView$EventListener eventListener;
  /** Where the centre is pinned, or null when the rect follows start and end alone. */
  @Nullable private int[] pinnedCenter;
  /** Whether the view's own spring moves it, instead of interpolate. */
  private boolean springDriven;
  private final Spring spring;

  public MovableImageView(Context context) {
    this(context, null);
  }

  public MovableImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Fills its parent, whatever parent adds it without layout params.
    setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    SpringSystem springSystem = SpringSystem.getInstance(FbInjector.get(context));
    spring = springSystem.createSpring().addListener(new SimpleSpringListener() {
      @Override
      public void onSpringUpdate(Spring spring) {
        if (springDriven) {
          interpolate(spring.getCurrentValue(), 0.0d, 1.0d);
        }
      }

      @Override
      public void onSpringAtRest(Spring spring) {
        if (springDriven && eventListener != null) {
          eventListener.onAtRest();
        }
      }
    });
  }

  public void setEventListener(@Nullable MovableImageView$EventListener eventListener) {
    this.eventListener = eventListener;
  }

  /**
   * From now on the view moves toward each new end rect with its own spring of this config.
   */
  public void setSpringConfig(SpringConfig springConfig) {
    spring.setSpringConfig(springConfig);
    springDriven = true;
  }

  /**
   * Called when reordering starts: the image sits at its end rect and moves by itself from here.
   */
  public void onReorderStarted() {
    currentRect.set(endRect);
    startRect.set(endRect);
    springDriven = true;
    spring.setCurrentValue(1.0d).setAtRest();
    invalidate();
  }

  /**
   * Back to a still image that the caller interpolates, with no offset and no pinned centre.
   */
  public void reset() {
    springDriven = false;
    spring.setAtRest();
    pinnedCenter = null;
    offsetX = 0;
    offsetY = 0;
  }

  public void setImageBitmap(@Nullable Bitmap bitmap) {
    this.bitmap = bitmap;
    invalidate();
  }

  @Nullable
  public Bitmap getBitmap() {
    return bitmap;
  }

  /**
   * Width over height of the bitmap; 1 without one.
   */
  public double getAspectRatio() {
    if (bitmap == null || bitmap.getHeight() == 0) {
      return 1.0d;
    }
    return (double) bitmap.getWidth() / bitmap.getHeight();
  }

  public int getHeightForWidth(int width) {
    return (int) Math.round(width / getAspectRatio());
  }

  public void setCurrentRect(Rect rect) {
    currentRect.set(rect);
    currentRect.offset(offsetX, offsetY);
    startRect.set(currentRect);
    onMoved();
  }

  /**
   * A copy of where the image is now.
   */
  public Rect getCurrentRect() {
    return new Rect(currentRect);
  }

  /**
   * Shifts the image's coordinates by the given offset (the parent's scroll, say), replacing any
   * offset set before.
   */
  public void setOffset(int x, int y) {
    currentRect.offset(x - offsetX, y - offsetY);
    startRect.offset(x - offsetX, y - offsetY);
    offsetX = x;
    offsetY = y;
    onMoved();
  }

  /**
   * The rect to move toward from where the image is now. A pinned centre is let go.
   */
  public void setEndRect(Rect rect) {
    endRect.set(rect);
    startRect.set(currentRect);
    pinnedCenter = null;
    if (springDriven) {
      spring.setCurrentValue(0.0d).setEndValue(1.0d);
    }
  }

  /**
   * A copy of where the image is going.
   */
  public Rect getEndRect() {
    return new Rect(endRect);
  }

  /**
   * Moves the end rect by the given amounts; the image follows with its spring.
   */
  public void moveBy(int dx, int dy) {
    Rect target = new Rect(endRect);
    target.offset(dx, dy);
    setEndRect(target);
  }

  /**
   * Pins the image's centre to the point, keeping its size.
   */
  public void moveCenterTo(int x, int y) {
    pinnedCenter = new int[] {x, y};
    currentRect.offsetTo(x - currentRect.width() / 2, y - currentRect.height() / 2);
    onMoved();
  }

  /**
   * Puts the image between its start and end rects, at the fraction that value has between
   * from and to.
   */
  public void interpolate(double value, double from, double to) {
    double fraction = to == from ? 1.0d : (value - from) / (to - from);
    currentRect.set(
        lerp(startRect.left, endRect.left, fraction),
        lerp(startRect.top, endRect.top, fraction),
        lerp(startRect.right, endRect.right, fraction),
        lerp(startRect.bottom, endRect.bottom, fraction));
    if (pinnedCenter != null) {
      currentRect.offsetTo(
          pinnedCenter[0] - currentRect.width() / 2, pinnedCenter[1] - currentRect.height() / 2);
    }
    onMoved();
  }

  private static int lerp(int start, int end, double fraction) {
    return (int) Math.round(start + (end - start) * fraction);
  }

  public int getCurrentRectCenterY() {
    return currentRect.centerY();
  }

  public int getEndRectCenterY() {
    return endRect.centerY();
  }

  public int getCurrentHeight() {
    return currentRect.height();
  }

  public float getCurrentWidth() {
    return currentRect.width();
  }

  private void onMoved() {
    if (currentRect.bottom > getHeight()) {
      requestLayout();
    }
    invalidate();
    if (eventListener != null) {
      eventListener.onPositionUpdate();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Fills the parent; in a scrolling parent, as tall as the parent's minimum and the rects.
    int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        ? Math.max(currentRect.right, endRect.right)
        : MeasureSpec.getSize(widthMeasureSpec);
    int height;
    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
      height = MeasureSpec.getSize(heightMeasureSpec);
    } else {
      height = Math.max(currentRect.bottom, endRect.bottom);
      if (getParent() instanceof View) {
        height = Math.max(height, ((View) getParent()).getMinimumHeight());
      }
    }
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (bitmap != null && !currentRect.isEmpty()) {
      canvas.drawBitmap(bitmap, null, currentRect, paint);
    }
  }
}
