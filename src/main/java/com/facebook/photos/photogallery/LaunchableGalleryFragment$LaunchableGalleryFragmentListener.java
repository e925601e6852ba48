package com.facebook.photos.photogallery;

/**
 * Told by a {@link LaunchableGalleryFragment} when its gallery is on screen and when it asks to
 * be closed.
 */
public interface LaunchableGalleryFragment$LaunchableGalleryFragmentListener {
  void onGalleryShown();

  void onCloseRequested(boolean animate);
}
