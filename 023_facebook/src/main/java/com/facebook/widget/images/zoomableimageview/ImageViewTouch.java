/*
 * Turns touches on a zoomable image view into pinch zoom, double-tap zoom, panning, flinging and
 * long press. Each event goes to a ScaleGestureDetector, and to a GestureDetector only while no
 * pinch is in progress. The two listeners call back into the view's zoom and pan methods.
 * currentScale is the scale a pinch multiplies from; the scale and zoom change hooks keep it
 * current, except during a pinch. doubleTapDirection decides whether the next double tap zooms in
 * a step or returns to 1. The detectors are built in initGestures, so touch handling needs that to
 * have run first.
 */
package com.facebook.widget.images.zoomableimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import com.facebook.debug.log.BLog;

public class ImageViewTouch extends ZoomableTouchBaseView
{
  protected ScaleGestureDetector scaleDetector;
  protected GestureDetector gestureDetector;
  protected int touchSlop;
  /**
   * Starts at 1, is reset from the base matrix when a drawable is set, and is the value onScale
   * multiplies the detector's factor into.
   */
  protected float currentScale;
  /**
   * A third of the max zoom, recomputed on each layout change.
   */
  protected float doubleTapZoomStep;
  /**
   * 1 means the next double tap zooms in; -1 means the scale has reached max and the next tap
   * resets it; pinching sets it back to 1.
   */
  protected int doubleTapDirection;
  protected GestureDetector.OnGestureListener gestureListener;
  protected ScaleGestureDetector.OnScaleGestureListener scaleListener;
  protected boolean doubleTapEnabled = true;
  protected boolean scaleEnabled = true;
  protected boolean scrollEnabled = true;

  public ImageViewTouch(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
  }

  public boolean canScroll(int direction)
  {
    boolean canScroll = true;
    RectF bitmapRect = getBitmapRect();
    updateScrollRect(bitmapRect, scrollRect);
    Rect visibleRect = new Rect();
    getGlobalVisibleRect(visibleRect);
    // Moving in a negative direction is refused when the bitmap's right edge reaches or passes the
    // visible right edge and lies within 1 pixel of it.
    if ((bitmapRect.right >= visibleRect.right) && (direction < 0))
    {
      if (!(Math.abs(bitmapRect.right - visibleRect.right) > 1.0F))
        canScroll = false;
    }
    else if (!(Math.abs(bitmapRect.left - scrollRect.left) > 1.0D))
    {
      canScroll = false;
    }
    return canScroll;
  }

  // Zooms in one step per double tap until the next step would pass the max zoom, then goes back to 1
  protected float computeDoubleTapScale(float scale, float maxZoom)
  {
    // Example with max zoom 3 and step 1: from scale 1, 1+2 <= 3 returns 2; from 2, 4 > 3 flips
    // direction to -1 and returns 3; the next tap returns 1 and sets direction back to 1.
    if (this.doubleTapDirection == 1)
    {
      if (scale + 2.0F * this.doubleTapZoomStep <= maxZoom)
        maxZoom = scale + this.doubleTapZoomStep;
      else
        this.doubleTapDirection = -1;
    }
    else
    {
      this.doubleTapDirection = 1;
      maxZoom = 1.0F;
    }
    return maxZoom;
  }

  protected GestureDetector.OnGestureListener getGestureListener()
  {
    return new GestureListener(this);
  }

  protected ScaleGestureDetector.OnScaleGestureListener getScaleListener()
  {
    return new ScaleListener(this);
  }

  @Override
  protected void initGestures()
  {
    super.initGestures();
    this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    this.gestureListener = getGestureListener();
    this.scaleListener = getScaleListener();
    this.scaleDetector = new ScaleGestureDetector(getContext(), this.scaleListener);
    this.gestureDetector = new GestureDetector(getContext(), this.gestureListener, null, true);
    // Initial state: scale 1, and the next double tap zooms in.
    this.currentScale = 1.0F;
    this.doubleTapDirection = 1;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    // The scale detector sees every event first; the gesture detector is skipped during a pinch so
    // that a two-finger move is not also read as a scroll or fling.
    this.scaleDetector.onTouchEvent(event);
    if (!this.scaleDetector.isInProgress())
      this.gestureDetector.onTouchEvent(event);
    // Masking with 0xFF drops the pointer index bits so that the plain action code can be
    // compared.
    switch (0xFF & event.getAction())
    {
    // ACTION_UP: snap back to the minimum zoom
    case 1:
      if (getScale() < getMinZoom())
        zoomTo(getMinZoom(), 50.0F);
      break;
    default:
      break;
    }
    // Returning true keeps the view receiving the rest of the gesture's events.
    return true;
  }

  @Override
  protected void onImageDrawableSet(Drawable drawable)
  {
    super.onImageDrawableSet(drawable);
    float[] values = new float[9];
    this.baseMatrix.getValues(values);
    // Index 0 of a Matrix's values is its x scale, so currentScale starts at the base matrix's
    // scale.
    this.currentScale = values[0];
  }

  @Override
  protected void onImageLayoutChanged(Drawable drawable, boolean changed, Matrix matrix, float scale)
  {
    super.onImageLayoutChanged(drawable, changed, matrix, scale);
    // Example: a max zoom of 3 gives a step of 1.
    this.doubleTapZoomStep = (getMaxZoom() / 3.0F);
  }

  @Override
  protected void onScaleChanged(float scale)
  {
    super.onScaleChanged(scale);
    // Not updated mid-pinch, so onScale keeps compounding from its own stored scale.
    if (!this.scaleDetector.isInProgress())
      this.currentScale = scale;
  }

  @Override
  protected void onZoomChanged(float scale)
  {
    super.onZoomChanged(scale);
    if (!this.scaleDetector.isInProgress())
      this.currentScale = scale;
    // Any zoom ending below the minimum is corrected at once, whatever caused it.
    if (scale < getMinZoom())
      zoomTo(getMinZoom(), 50.0F);
  }

  public boolean handleScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY)
  {
    boolean handled = false;
    // Panning needs a single pointer in both events, no pinch, and a scale other than exactly 1
    // (compared as a float).
    if ((this.scrollEnabled) && (downEvent != null) && (moveEvent != null) && (downEvent.getPointerCount() <= 1) && (moveEvent.getPointerCount() <= 1) && (!this.scaleDetector.isInProgress()) && (getScale() != 1.0F))
    {
      BLog.verbose(TAG, "onScroll: %f, %f", Float.valueOf(distanceX), Float.valueOf(distanceY));
      // GestureDetector distances are the previous position minus the current one, so they are
      // negated to move the image with the finger.
      panBy(-distanceX, -distanceY);
      invalidate();
      handled = true;
    }
    return handled;
  }

  public boolean handleFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY)
  {
    boolean handled = false;
    if ((this.scrollEnabled) && (downEvent != null) && (moveEvent != null) && (downEvent.getPointerCount() <= 1) && (moveEvent.getPointerCount() <= 1) && (!this.scaleDetector.isInProgress()))
    {
      float diffX = moveEvent.getX() - downEvent.getX();
      float diffY = moveEvent.getY() - downEvent.getY();
      // Only flings faster than 800 pixels per second on either axis pan, by half the finger's
      // total travel: a 200-pixel drag to the right moves the image 100 pixels right.
      if ((Math.abs(velocityX) > 800.0F) || (Math.abs(velocityY) > 800.0F))
      {
        panByAnimated(diffX / 2.0F, diffY / 2.0F, 300.0D);
        invalidate();
        handled = true;
      }
    }
    return handled;
  }

  public void setDoubleTapEnabled(boolean doubleTapEnabled)
  {
    this.doubleTapEnabled = doubleTapEnabled;
  }

  public void setScaleEnabled(boolean scaleEnabled)
  {
    this.scaleEnabled = scaleEnabled;
  }

  public void setScrollEnabled(boolean scrollEnabled)
  {
    this.scrollEnabled = scrollEnabled;
  }

  public static class GestureListener extends GestureDetector.SimpleOnGestureListener
  {
    final ImageViewTouch imageView;

    public GestureListener(ImageViewTouch imageView)
    {
      this.imageView = imageView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event)
    {
      BLog.debug(ZoomableTouchBaseView.TAG, "onDoubleTap. double tap enabled? %b", Boolean.valueOf(this.imageView.doubleTapEnabled));
      if (this.imageView.doubleTapEnabled)
      {
        float scale = this.imageView.getScale();
        // The target is clamped into the min-to-max zoom range and stored as currentScale, so a
        // later pinch starts from it, then zoomed around the tapped point.
        float targetScale = this.imageView.computeDoubleTapScale(scale, this.imageView.getMaxZoom());
        float clampedScale = Math.min(this.imageView.getMaxZoom(), Math.max(targetScale, this.imageView.getMinZoom()));
        this.imageView.currentScale = clampedScale;
        this.imageView.zoomToPoint(clampedScale, event.getX(), event.getY(), 400.0F);
        this.imageView.invalidate();
      }
      return super.onDoubleTap(event);
    }

    @Override
    public void onLongPress(MotionEvent event)
    {
      // Ignored during a pinch or when the view is not long-clickable; setPressed gives pressed
      // feedback before the long-click handling runs.
      if ((this.imageView.isLongClickable()) && (!this.imageView.scaleDetector.isInProgress()))
      {
        this.imageView.setPressed(true);
        this.imageView.performLongClick();
      }
    }

    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY)
    {
      return this.imageView.handleScroll(downEvent, moveEvent, distanceX, distanceY);
    }

    @Override
    public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY)
    {
      return this.imageView.handleFling(downEvent, moveEvent, velocityX, velocityY);
    }
  }

  public static class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
  {
    final ImageViewTouch imageView;

    public ScaleListener(ImageViewTouch imageView)
    {
      this.imageView = imageView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector)
    {
      boolean handled = true;
      BLog.verbose(ZoomableTouchBaseView.TAG, "onScale");
      float spanDelta = detector.getCurrentSpan() - detector.getPreviousSpan();
      // Returning true lets the detector measure the next factor from this event, so factors
      // compound through currentScale; returning false lets the factor keep growing from the last
      // event that was accepted.
      float targetScale = this.imageView.currentScale * detector.getScaleFactor();
      if (this.imageView.scaleEnabled)
      {
        // The lower bound is 0.1 below the min zoom, allowing a slight pinch past it that
        // ACTION_UP or onZoomChanged then pulls back.
        float clampedScale = Math.min(this.imageView.getMaxZoom(), Math.max(targetScale, this.imageView.getMinZoom() - 0.1F));
        this.imageView.zoomAroundPoint(clampedScale, detector.getFocusX(), detector.getFocusY());
        this.imageView.currentScale = Math.min(this.imageView.getMaxZoom(), Math.max(clampedScale, this.imageView.getMinZoom() - 1.0F));
        // After a pinch, the next double tap steps in from the new scale.
        this.imageView.doubleTapDirection = 1;
        this.imageView.invalidate();
      }
      else
      {
        handled = false;
      }
      return handled;
    }
  }
}
