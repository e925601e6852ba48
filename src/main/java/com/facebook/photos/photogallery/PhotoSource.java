package com.facebook.photos.photogallery;

import com.facebook.photos.base.photos.Photo;

import javax.annotation.Nullable;

/**
 * The photos a gallery pages through: read by pager index, looked up by photo id.
 */
public interface PhotoSource {
  /**
   * The number of pages the gallery shows.
   */
  int getPhotoCount();

  /**
   * The photo at this index; it may still be a placeholder until {@link #ensureLoaded} has run.
   */
  Photo getPhotoAt(int index);

  /**
   * The viewer has moved to this index.
   */
  void setCurrentIndex(int index);

  /**
   * Makes sure the photo at this index is loaded, starting its fetch if it is not.
   */
  void ensureLoaded(int index);

  /**
   * The index of the photo with this id, or -1 if the source does not hold it.
   */
  int getIndexOfPhoto(long photoId);

  @Nullable
  Photo getPhotoById(long photoId);
}
