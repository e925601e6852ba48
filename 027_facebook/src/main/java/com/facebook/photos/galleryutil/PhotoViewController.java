package com.facebook.photos.galleryutil;

import android.graphics.Rect;

/**
 * Drives a gallery's photo view. Photos are addressed by long id, but setPosition takes an index.
 */
public interface PhotoViewController {

  public abstract void setListener(PhotoViewController$PhotoViewControllerListener listener);

  /**
   * Prefetch this photo
   */
  public abstract void prefetchPhoto(long id);

  /**
   * Returns the coordinates of this photo on the screen.
   */
  public abstract Rect getPhotoRect(long id);

  /*
    * Sets the current index for the gallery
    */
  public abstract void setPosition(int index);

  /*
   * Selects the photo identified by this id
   */
  public abstract void selectPhoto(long id);


}
