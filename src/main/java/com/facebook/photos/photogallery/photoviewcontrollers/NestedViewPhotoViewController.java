package com.facebook.photos.photogallery.photoviewcontrollers;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import com.facebook.photos.galleryutil.PhotoViewController;
import com.facebook.photos.galleryutil.PhotoViewController$PhotoLoadListener;
import com.facebook.photos.galleryutil.PhotoViewController$PhotoViewControllerListener;

import javax.annotation.Nullable;

/**
 * The photo view controller of a single photo shown in a view of its own (a profile or cover
 * picture, one image of a story): the inner view renders the photo inside the outer one.
 */
public class NestedViewPhotoViewController implements PhotoViewController {
  private final Window window;
  private final View outerView;
  private final View innerView;
  private final long photoId;
  @Nullable private PhotoViewController$PhotoViewControllerListener listener;
  @Nullable private PhotoViewController$PhotoLoadListener photoLoadListener;

  public NestedViewPhotoViewController(Window window, View outerView, View innerView, long photoId) {
    this.window = window;
    this.outerView = outerView;
    this.innerView = innerView;
    this.photoId = photoId;
  }

  public Window getWindow() {
    return window;
  }

  public long getPhotoId() {
    return photoId;
  }

  @Override
  public void setListener(PhotoViewController$PhotoViewControllerListener listener) {
    this.listener = listener;
  }

  @Override
  public void prefetchPhoto(long id) {
    // The one photo is on screen already.
  }

  /**
   * The inner view's bounds for this controller's photo while the outer view is shown; null for
   * any other photo.
   */
  @Override
  @Nullable
  public Rect getPhotoRect(long id) {
    if (id != photoId || !outerView.isShown()) {
      return null;
    }
    return PhotoViewControllerUtil.getRectInWindow(innerView);
  }

  @Override
  public void setPosition(int index) {
    // A single photo has no other position.
  }

  @Override
  public void selectPhoto(long id) {
    if (id == photoId && listener != null) {
      listener.onPhotoViewUpdated();
    }
  }

  @Override
  public void hidePhoto(int index, long id) {
    if (id == photoId) {
      innerView.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void showPhoto(int index, long id) {
    if (id == photoId) {
      innerView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onExpandFinished(int index, long id) {
    // The photo stays hidden under the gallery until the gallery closes.
  }

  @Override
  public void onRevealFinished(int index, long id) {
    showPhoto(index, id);
  }

  @Override
  public void setPhotoLoadListener(@Nullable PhotoViewController$PhotoLoadListener listener) {
    this.photoLoadListener = listener;
  }
}
