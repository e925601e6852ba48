package com.facebook.widget.images.zoomableimageview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * The base of the touch-driven zoomable views: a {@link ZoomableImageView} that also knows the
 * rect its photo may be scrolled within and zooms around a point as a pinch goes on.
 */
public class ZoomableTouchBaseView extends ZoomableImageView {
  public static final String TAG = "ZoomableTouchBaseView";

  /** Where the photo's edges rest when it is scrolled as far as it goes; see updateScrollRect. */
  protected final RectF scrollRect = new RectF();

  public ZoomableTouchBaseView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  /**
   * Sets scrollRect to the view's bounds, in the same coordinates as bitmapRect. A side of the
   * photo narrower (or shorter) than the view cannot be scrolled: its rest place is the centred one.
   */
  protected void updateScrollRect(RectF bitmapRect, RectF scrollRect) {
    float width = getWidth();
    float height = getHeight();
    scrollRect.set(0, 0, width, height);
    if (bitmapRect.width() < width) {
      scrollRect.left = (width - bitmapRect.width()) / 2f;
      scrollRect.right = scrollRect.left + bitmapRect.width();
    }
    if (bitmapRect.height() < height) {
      scrollRect.top = (height - bitmapRect.height()) / 2f;
      scrollRect.bottom = scrollRect.top + bitmapRect.height();
    }
  }

  /**
   * Zooms to scale around the view point (x, y) at once, without the min zoom bound (a pinch may
   * go below it; the view snaps back when the finger lifts), keeping the photo on screen.
   */
  public void zoomAroundPoint(float scale, float x, float y) {
    float current = getScale();
    if (current <= 0 || scale <= 0) {
      return;
    }
    float delta = scale / current;
    suppMatrix.postScale(delta, delta, x, y);
    panBy(0, 0);
    onScaleChanged(getScale());
  }
}
