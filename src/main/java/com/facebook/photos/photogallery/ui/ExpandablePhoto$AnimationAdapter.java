package com.facebook.photos.photogallery.ui;

/**
 * Told of each frame of an expand or collapse, so a host can move other views along with it.
 */
public interface ExpandablePhoto$AnimationAdapter {
  void onAnimationUpdate(float fraction, boolean expanding);
}
