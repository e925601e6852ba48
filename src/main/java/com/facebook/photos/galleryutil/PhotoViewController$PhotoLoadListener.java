package com.facebook.photos.galleryutil;

import com.facebook.photos.base.photos.Photo;

import javax.annotation.Nullable;

/**
 * Told by a {@link PhotoViewController} when the image of one of its photos has loaded.
 */
public interface PhotoViewController$PhotoLoadListener {
  void onPhotoLoaded(@Nullable Photo photo);
}
