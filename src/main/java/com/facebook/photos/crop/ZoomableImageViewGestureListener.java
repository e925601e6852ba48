/*
 * Each touch event goes first to a scale detector, which calls onScale to zoom, then pans the
 * photo by how far the average point of the fingers that are down moved since the previous event.
 */
package com.facebook.photos.crop;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Touch handling of the photo being cropped: fingers drag it, a pinch zooms it about the point
 * between the fingers.
 */
public class ZoomableImageViewGestureListener
    extends ScaleGestureDetector.SimpleOnScaleGestureListener
    implements View.OnTouchListener {
  private final ProfilePicZoomableImageView imageView;
  private final ScaleGestureDetector scaleDetector;
  private float lastFocusX;
  private float lastFocusY;

  public ZoomableImageViewGestureListener(ProfilePicZoomableImageView imageView) {
    this.imageView = imageView;
    this.scaleDetector = new ScaleGestureDetector(imageView.getContext(), this);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    scaleDetector.onTouchEvent(event);

    // The point between the fingers that stay down (a lifted finger no longer counts).
    int skipIndex = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
        ? event.getActionIndex() : -1;
    float sumX = 0;
    float sumY = 0;
    int count = 0;
    for (int i = 0; i < event.getPointerCount(); i++) {
      if (i != skipIndex) {
        sumX += event.getX(i);
        sumY += event.getY(i);
        count++;
      }
    }
    // With no finger left to average, the focus and the stored last focus are left as they were.
    if (count == 0) {
      return true;
    }
    float focusX = sumX / count;
    float focusY = sumY / count;

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
        // Only moves pan, so the focus jump when a finger lands or lifts is never applied. Moves
        // during a pinch pan as well as zoom.
        imageView.panBy(focusX - lastFocusX, focusY - lastFocusY);
        break;
      default:
        break;
    }
    // The focus is stored on every event, including downs and pointer changes, so the next move
    // pans from the new finger set's centre.
    lastFocusX = focusX;
    lastFocusY = focusY;
    return true;
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    imageView.zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
    return true;
  }
}
