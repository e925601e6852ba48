/*
 * Callbacks for a zoomable image view's events: matrix changes, scroll start and change, fling
 * change, animation end and touch end; the scroll and fling callbacks each carry two points.
 */
package com.facebook.widget.images.zoomableimageview;

import android.graphics.Matrix;
import android.graphics.PointF;

public abstract interface ZoomableImageViewListener
{
  public abstract void onMatrixChanged(Matrix matrix);

  public abstract void onScrollStarted(PointF point1, PointF point2);

  public abstract void onScrollChanged(PointF point1, PointF point2);

  public abstract void onFlingChanged(PointF point1, PointF point2);

  public abstract void onAnimationEnd();

  public abstract void onTouchEnd();
}
