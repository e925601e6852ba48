/*
 * Implements every ZoomableImageViewListener callback as a no-op, so a subclass overrides only the
 * events it cares about and inherits empty bodies for the rest.
 */
package com.facebook.widget.images.zoomableimageview;

import android.graphics.Matrix;
import android.graphics.PointF;

public class SimpleZoomableImageViewListener
  implements ZoomableImageViewListener
{
  @Override
  public void onMatrixChanged(Matrix matrix)
  {
  }

  @Override
  public void onScrollStarted(PointF point1, PointF point2)
  {
  }

  @Override
  public void onScrollChanged(PointF point1, PointF point2)
  {
  }

  @Override
  public void onFlingChanged(PointF point1, PointF point2)
  {
  }

  @Override
  public void onAnimationEnd()
  {
  }

  @Override
  public void onTouchEnd()
  {
  }
}
