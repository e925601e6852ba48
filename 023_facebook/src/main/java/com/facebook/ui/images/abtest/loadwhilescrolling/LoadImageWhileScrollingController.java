package com.facebook.ui.images.abtest.loadwhilescrolling;

/**
 * Bound by default to DefaultLoadImageWhileScrollingController in ImagesAbTestModule.
 */
public interface LoadImageWhileScrollingController {
  /**
   * Returns whether images should be loaded while scrolling, given the previous decision.
   */
  boolean shouldLoadWhileScrolling(boolean previousValue);
}
