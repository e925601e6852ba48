package com.facebook.drawablehierarchy.drawable;

import android.graphics.Matrix;
import android.graphics.Rect;

import javax.annotation.Nullable;

/**
 * How an image of one size is fitted into bounds of another.
 */
public class ScalingUtils {

  /**
   * The ways of fitting a child into its parent's bounds. The order is that of the
   * {@code ScaleType} attribute values of the hierarchy views.
   */
  public enum ScaleType {
    /** Stretched to fill the bounds exactly. */
    FIT_XY,
    /** Scaled to fit inside, keeping proportions, at the start (top-left). */
    FIT_START,
    /** Scaled to fit inside, keeping proportions, centered. */
    FIT_CENTER,
    /** Scaled to fit inside, keeping proportions, at the end (bottom-right). */
    FIT_END,
    /** Not scaled, centered. */
    CENTER,
    /** Scaled down to fit inside if larger, keeping proportions, centered. */
    CENTER_INSIDE,
    /** Scaled to cover the bounds, keeping proportions, centered. */
    CENTER_CROP,
    /** Scaled to cover the bounds, keeping proportions, with the focus point kept in view. */
    FOCUS_CROP
  }

  /**
   * Sets {@code outTransform} to map a child of the given size onto the parent bounds. focusX and
   * focusY (0 to 1) are used by FOCUS_CROP only.
   */
  public static Matrix getTransform(
      Matrix outTransform,
      Rect parentBounds,
      int childWidth,
      int childHeight,
      float focusX,
      float focusY,
      @Nullable ScaleType scaleType) {
    final int parentWidth = parentBounds.width();
    final int parentHeight = parentBounds.height();
    final float scaleX = (float) parentWidth / (float) childWidth;
    final float scaleY = (float) parentHeight / (float) childHeight;
    float scale;
    float dx;
    float dy;
    outTransform.reset();
    if (scaleType == null) {
      scaleType = ScaleType.FIT_XY;
    }
    switch (scaleType) {
      case FIT_XY:
        outTransform.setScale(scaleX, scaleY);
        outTransform.postTranslate(parentBounds.left, parentBounds.top);
        break;
      case FIT_START:
        scale = Math.min(scaleX, scaleY);
        outTransform.setScale(scale, scale);
        outTransform.postTranslate(parentBounds.left, parentBounds.top);
        break;
      case FIT_CENTER:
        scale = Math.min(scaleX, scaleY);
        dx = (parentWidth - childWidth * scale) * 0.5f;
        dy = (parentHeight - childHeight * scale) * 0.5f;
        outTransform.setScale(scale, scale);
        outTransform.postTranslate(parentBounds.left + dx, parentBounds.top + dy);
        break;
      case FIT_END:
        scale = Math.min(scaleX, scaleY);
        dx = parentWidth - childWidth * scale;
        dy = parentHeight - childHeight * scale;
        outTransform.setScale(scale, scale);
        outTransform.postTranslate(parentBounds.left + dx, parentBounds.top + dy);
        break;
      case CENTER:
        dx = (parentWidth - childWidth) * 0.5f;
        dy = (parentHeight - childHeight) * 0.5f;
        outTransform.setTranslate(parentBounds.left + dx, parentBounds.top + dy);
        break;
      case CENTER_INSIDE:
        scale = Math.min(Math.min(scaleX, scaleY), 1.0f);
        dx = (parentWidth - childWidth * scale) * 0.5f;
        dy = (parentHeight - childHeight * scale) * 0.5f;
        outTransform.setScale(scale, scale);
        outTransform.postTranslate(parentBounds.left + dx, parentBounds.top + dy);
        break;
      case CENTER_CROP:
        scale = Math.max(scaleX, scaleY);
        dx = (parentWidth - childWidth * scale) * 0.5f;
        dy = (parentHeight - childHeight * scale) * 0.5f;
        outTransform.setScale(scale, scale);
        outTransform.postTranslate(parentBounds.left + dx, parentBounds.top + dy);
        break;
      case FOCUS_CROP:
        scale = Math.max(scaleX, scaleY);
        float scaledWidth = childWidth * scale;
        float scaledHeight = childHeight * scale;
        // Put the focus point in the middle, but never leave part of the bounds uncovered.
        dx = clamp(parentWidth * 0.5f - focusX * scaledWidth, parentWidth - scaledWidth, 0);
        dy = clamp(parentHeight * 0.5f - focusY * scaledHeight, parentHeight - scaledHeight, 0);
        outTransform.setScale(scale, scale);
        outTransform.postTranslate(parentBounds.left + dx, parentBounds.top + dy);
        break;
      default:
        throw new UnsupportedOperationException("Unsupported scale type: " + scaleType);
    }
    return outTransform;
  }

  private static float clamp(float value, float min, float max) {
    return Math.min(Math.max(min, value), max);
  }
}
