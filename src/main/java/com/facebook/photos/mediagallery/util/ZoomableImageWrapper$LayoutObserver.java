package com.facebook.photos.mediagallery.util;

import android.view.ViewTreeObserver;

/**
 * Fits the zoom again whenever the image view's size changes, since the zoom limits depend on it.
 */
class ZoomableImageWrapper$LayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {
  final ZoomableImageWrapper wrapper;
  private int lastWidth;
  private int lastHeight;

  ZoomableImageWrapper$LayoutObserver(ZoomableImageWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  public void onGlobalLayout() {
    int width = wrapper.imageView.getWidth();
    int height = wrapper.imageView.getHeight();
    if (width != lastWidth || height != lastHeight) {
      lastWidth = width;
      lastHeight = height;
      wrapper.updateZoomLimits();
    }
  }
}
