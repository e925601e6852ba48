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

  /**
   * Hides the photo's own view while a copy of it flies into or out of a gallery.
   */
  public abstract void hidePhoto(int index, long id);

  /**
   * Shows the photo's own view again.
   */
  public abstract void showPhoto(int index, long id);

  /**
   * The photo has grown into the gallery that covers it.
   */
  public abstract void onExpandFinished(int index, long id);

  /**
   * The gallery has gone and the photo's view is in sight again.
   */
  public abstract void onRevealFinished(int index, long id);

  public abstract void setPhotoLoadListener(PhotoViewController$PhotoLoadListener listener);


}
