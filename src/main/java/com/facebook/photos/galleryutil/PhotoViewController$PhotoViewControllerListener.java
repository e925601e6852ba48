package com.facebook.photos.galleryutil;

/**
 * Told by a {@link PhotoViewController} when its photo view has changed.
 */
public interface PhotoViewController$PhotoViewControllerListener {
  void onPhotoViewUpdated();
}
