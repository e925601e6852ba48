package com.facebook.photos.galleryutil;

/** Told when a {@link VisibilityAnimator} has finished showing or hiding its view. */
public interface VisibilityAnimator$VisibilityAnimatorListener {

  void onShown();

  void onHidden();
}
