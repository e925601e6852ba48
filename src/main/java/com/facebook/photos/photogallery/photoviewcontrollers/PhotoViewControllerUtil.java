package com.facebook.photos.photogallery.photoviewcontrollers;

import android.graphics.Rect;
import android.view.View;

import javax.annotation.Nullable;

/**
 * Where a photo's view sits in its window.
 */
final class PhotoViewControllerUtil {
  private PhotoViewControllerUtil() {
  }

  /**
   * The view's bounds in window coordinates, or null when the view is missing, gone, detached,
   * inside a parent that is not shown, or not laid out. The view itself may be invisible.
   */
  @Nullable
  static Rect getRectInWindow(@Nullable View view) {
    if (view == null
        || view.getVisibility() == View.GONE
        || view.getParent() == null
        || (view.getParent() instanceof View && !((View) view.getParent()).isShown())
        || view.getWidth() == 0
        || view.getHeight() == 0) {
      return null;
    }
    int[] location = new int[2];
    view.getLocationInWindow(location);
    return new Rect(
        location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
  }
}
