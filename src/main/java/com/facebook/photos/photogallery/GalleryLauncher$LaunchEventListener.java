package com.facebook.photos.photogallery;

import com.facebook.photos.base.photos.Photo;

import javax.annotation.Nullable;

/**
 * Told by a {@link GalleryLauncher} how a launch goes.
 */
public interface GalleryLauncher$LaunchEventListener {
  void onPhotoLoaded(@Nullable Photo photo);

  void onGalleryLaunched(LaunchableGalleryFragment fragment);

  void onGalleryDismissed();

  void onCollapseAnimationFinished();
}
