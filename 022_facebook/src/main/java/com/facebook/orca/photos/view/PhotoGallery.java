/*
 * A photo gallery that adds zoom and pan to the selected photo. A pinch scales the photo and a
 * double-tap toggles its zoom. Drags and flings pan a zoomed or overhanging image, and once no pan
 * is possible they move between photos instead. onTouchEvent looks up the selected child's image
 * view on each event, and the gesture handlers act on that cached view. While gesturesDisabled is
 * set, every handler declines the event; scrollDisabled blocks only paging.
 */
package com.facebook.orca.photos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.facebook.R;
import com.facebook.widget.images.GalleryWithSwipingFix;
import com.facebook.widget.images.ImageViewTouchBase;
import com.facebook.widget.images.UrlImage;

public class PhotoGallery extends GalleryWithSwipingFix implements GestureDetector.OnDoubleTapListener,
    ScaleGestureDetector.OnScaleGestureListener {
  private ImageViewTouchBase imageView;
  private ScaleGestureDetector scaleDetector;
  private boolean scrollDisabled;
  private boolean gesturesDisabled;

  public PhotoGallery(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    scrollDisabled = false;
    gesturesDisabled = false;
    scaleDetector = new ScaleGestureDetector(context, this);
    new GestureDetector(this).setOnDoubleTapListener(this);
  }

  private boolean isMovingRight(MotionEvent e1, MotionEvent e2) {
    return e2.getX() > e1.getX();
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    if (gesturesDisabled) {
      return false;
    }
    // Works as a toggle: above 2x the image snaps back to 1x, otherwise it animates to 3x centred
    // on the tap, so scale 1.0 becomes 3.0 and 2.5 returns to 1.0.
    if (imageView.getScale() > 2.0F) {
      imageView.zoomTo(1.0F);
    }
    else {
      imageView.animateZoomTo(3.0F, e.getX(), e.getY());
    }
    return true;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    if (gesturesDisabled) {
      return false;
    }
    // Because && binds tighter than ||, the fling is ignored when the image still extends past the
    // edge it is moving toward, so it pans rather than changing photos.
    if( (imageView.getImageRight() > imageView.getWidth()) && !isMovingRight(e1, e2) ||
         (imageView.getImageLeft() < 0) && isMovingRight(e1, e2) ) {
      return false;
    }
    else {
      if(scrollDisabled) {
        return false;
      }
      // A rightward swipe sends DPAD_LEFT to show the previous photo, and a leftward swipe sends
      // DPAD_RIGHT to show the next one.
      onKeyDown(isMovingRight(e1, e2) ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
      return true;
    }
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    if (gesturesDisabled) {
      return false;
    }
    // Scale factors compound: at scale 2.0 with factor 1.1 the new scale is 2.2, zoomed about the
    // pinch focus point.
    float f = imageView.getScale() * detector.getScaleFactor();
    imageView.zoomToPoint(f, detector.getFocusX(), detector.getFocusY());
    return true;
  }

  @Override
  public boolean onScaleBegin(ScaleGestureDetector detector) {
    return true;
  }

  @Override
  public void onScaleEnd(ScaleGestureDetector detector) {
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    if (gesturesDisabled) {
      return false;
    }
    if (imageView.getScale() > 1.5F || (imageView.getImageRight() > imageView.getWidth()) && !isMovingRight(e1, e2) ||
        (imageView.getImageLeft() < 0) && isMovingRight(e1, e2)) {
      // Scroll distances are the previous position minus the current one, so they are negated to
      // move the image with the finger.
      imageView.panBy(-distanceX, -distanceY);
      return true;
    }
    else {
      if(scrollDisabled) {
        return false;
      }
      return super.onScroll(e1, e2, distanceX, distanceY);
    }
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (gesturesDisabled) {
      return false;
    }
    else if (getChildCount() == 0) {
      return false;
    }
    View view = getSelectedView();
    if (view == null) {
      return super.onTouchEvent(event);
    }
    UrlImage image = (UrlImage) view.findViewById(R.id.photo_image);
    imageView = (ImageViewTouchBase) image.getImageView();
    // Only multi-touch events reach the scale detector; while a pinch is in progress the event is
    // consumed so the gallery does not scroll as well.
    if (event.getPointerCount() >= 2) {
      scaleDetector.onTouchEvent(event);
      if (scaleDetector.isInProgress()) {
        return true;
      }
    }
    return super.onTouchEvent(event);
  }
}
