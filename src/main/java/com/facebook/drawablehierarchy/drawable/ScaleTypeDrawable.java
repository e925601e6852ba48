/*
 * Fits the current drawable into the bounds by one of two routes, chosen in configureBounds. That
 * method runs whenever the scale type, focus point, current drawable or bounds change. It either
 * gives the child the whole bounds, or gives it its intrinsic size and stores a matrix from
 * ScalingUtils. draw and getTransformedBounds read that matrix only when useMatrix is set, so the
 * matrix and the flag must always be updated together.
 */
package com.facebook.drawablehierarchy.drawable;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import javax.annotation.Nullable;

/**
 * Draws its current drawable fitted into its bounds by a {@link ScalingUtils.ScaleType}. A
 * drawable with no intrinsic size (a colour) simply fills the bounds.
 */
public class ScaleTypeDrawable extends ForwardingDrawable {
  @Nullable private ScalingUtils.ScaleType scaleType;
  @Nullable private PointF focusPoint;
  private final Matrix drawMatrix = new Matrix();
  /**
   * True only while drawMatrix holds the transform for the current child; false means the child's
   * bounds are this drawable's bounds.
   */
  private boolean useMatrix;

  public ScaleTypeDrawable(@Nullable Drawable drawable, @Nullable ScalingUtils.ScaleType scaleType) {
    super(drawable);
    this.scaleType = scaleType;
  }

  public void setScaleType(@Nullable ScalingUtils.ScaleType scaleType) {
    this.scaleType = scaleType;
    configureBounds();
    invalidateSelf();
  }

  @Nullable
  public ScalingUtils.ScaleType getScaleType() {
    return scaleType;
  }

  public void setFocusPoint(@Nullable PointF focusPoint) {
    // The point is copied, so the caller changing its own PointF later does not move the focus
    // without a reconfigure.
    this.focusPoint = focusPoint == null ? null : new PointF(focusPoint.x, focusPoint.y);
    configureBounds();
    invalidateSelf();
  }

  @Nullable
  @Override
  public Drawable setCurrent(@Nullable Drawable newDrawable) {
    // The new child may have a different intrinsic size, so the bounds and matrix are recomputed
    // after the swap.
    Drawable previous = super.setCurrent(newDrawable);
    configureBounds();
    return previous;
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    configureBounds();
  }

  private void configureBounds() {
    Drawable current = getCurrent();
    if (current == null) {
      return;
    }
    Rect bounds = getBounds();
    int childWidth = current.getIntrinsicWidth();
    int childHeight = current.getIntrinsicHeight();
    // Drawables without a size, such as a ColorDrawable (intrinsic size -1), FIT_XY and a null
    // type all take the plain bounds with no matrix.
    if (childWidth <= 0 || childHeight <= 0 || scaleType == null
        || scaleType == ScalingUtils.ScaleType.FIT_XY) {
      current.setBounds(bounds);
      useMatrix = false;
      return;
    }
    current.setBounds(0, 0, childWidth, childHeight);
    // Without a focus point the centre (0.5, 0.5) is used.
    ScalingUtils.getTransform(
        drawMatrix,
        bounds,
        childWidth,
        childHeight,
        focusPoint == null ? 0.5f : focusPoint.x,
        focusPoint == null ? 0.5f : focusPoint.y,
        scaleType);
    useMatrix = true;
  }

  /** Where the current drawable ends up inside the bounds. */
  public void getTransformedBounds(RectF outBounds) {
    Drawable current = getCurrent();
    if (current == null) {
      outBounds.set(getBounds());
      return;
    }
    outBounds.set(current.getBounds());
    if (useMatrix) {
      // Example: a 100x50 child in 200x200 bounds with CENTER_CROP has scale max(2, 4) = 4, giving
      // 400x200 and dx = -100, so the mapped rect is (-100, 0, 300, 200).
      drawMatrix.mapRect(outBounds);
    }
  }

  @Override
  public void draw(Canvas canvas) {
    Drawable current = getCurrent();
    if (current == null) {
      return;
    }
    if (!useMatrix) {
      current.draw(canvas);
      return;
    }
    int saveCount = canvas.save();
    // The clip keeps a cropped or unscaled child that overflows from drawing outside the bounds.
    canvas.clipRect(getBounds());
    canvas.concat(drawMatrix);
    current.draw(canvas);
    canvas.restoreToCount(saveCount);
  }
}
