package com.facebook.photos.photogallery.ui;

/**
 * Listener of an {@link ExpandablePhoto}; override the callbacks you need.
 */
public class SimpleExpandablePhotoListener {

  /**
   * @param expanding true when the photo grew to its end rect, false when it shrank back
   * @param animated false when the animation was stopped before it ran to the end
   */
  public void onAnimationEnd(boolean expanding, boolean animated) {
  }
}
