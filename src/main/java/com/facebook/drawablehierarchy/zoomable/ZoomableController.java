package com.facebook.drawablehierarchy.zoomable;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Pans and zooms the image of a {@link ZoomableDrawableHierarchyView}: keeps the transform the
 * image is drawn with, and tells its listener when it changes.
 */
public interface ZoomableController {

  /** Told when the transform has changed, so the view redraws. */
  interface Listener {
    void onTransformChanged();
  }

  void setListener(Listener listener);

  void setEnabled(boolean enabled);

  boolean isEnabled();

  /** The transform the image is drawn with. */
  Matrix getMatrix();

  /** Where the image is drawn before the transform, in view coordinates. */
  void setImageBounds(RectF imageBounds);

  /** The bounds of the view. */
  void setViewBounds(RectF viewBounds);

  /** Returns whether the touch was used to pan or zoom. */
  boolean onTouchEvent(MotionEvent event);
}
