package com.facebook.widget.images;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.widget.images.zoomableimageview.ZoomableImageView;

/**
 * A zoomable image view as a gallery page drives it from its own gestures: zoom around a point at
 * once or animated, pan, and the image's left and right edges in view coordinates (to tell whether
 * the image can still move before the gallery pages).
 */
public class ImageViewTouchBase extends ZoomableImageView {

  private static final float ZOOM_DURATION_MS = 300f;

  public ImageViewTouchBase(Context context) {
    super(context);
  }

  public ImageViewTouchBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Zooms to scale around the view point (x, y) at once. */
  public void zoomToPoint(float scale, float x, float y) {
    zoomTo(scale, x, y);
  }

  /** Zooms to scale around the view point (x, y), animated. */
  public void animateZoomTo(float scale, float x, float y) {
    zoomToPoint(scale, x, y, ZOOM_DURATION_MS);
  }

  public float getImageLeft() {
    return getBitmapRect().left;
  }

  public float getImageRight() {
    return getBitmapRect().right;
  }
}
