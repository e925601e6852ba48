package com.facebook.feed.ui.imageloader;

import com.facebook.feed.ui.imageloader.qe.ImagePrefetchingController;
import com.facebook.widget.listview.ListViewPreloader;

/**
 * How many feed rows around the visible ones have their images warmed: the image prefetching
 * experiment's secondary count for the device's current condition (the primary count is the
 * prefetch buffer). Read on every pass, so a new experiment config takes effect while the feed
 * scrolls.
 */
public class ImageWarmerBufferSizeCalculator implements ListViewPreloader.BufferSizeCalculator {
  private final ImagePrefetchingController imagePrefetchingController;

  public ImageWarmerBufferSizeCalculator(ImagePrefetchingController imagePrefetchingController) {
    this.imagePrefetchingController = imagePrefetchingController;
  }

  @Override
  public int getBufferSize() {
    return imagePrefetchingController.getCurrentValues().secondaryCount;
  }
}
