package com.facebook.photos.photogallery.photoviewcontrollers;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Gallery;

import com.facebook.photos.galleryutil.PhotoViewController;
import com.facebook.photos.galleryutil.PhotoViewController$PhotoLoadListener;
import com.facebook.photos.galleryutil.PhotoViewController$PhotoViewControllerListener;

import javax.annotation.Nullable;

/**
 * The photo view controller of photos shown in a {@link Gallery} strip; the host finds the view
 * that renders a photo through its {@link InnerViewGetter}.
 */
public class NestedGalleryPhotoViewController implements PhotoViewController {

  /**
   * Finds the view that renders the photo with this id, or null when it is not laid out.
   */
  public interface InnerViewGetter {
    @Nullable
    View getInnerView(String photoId);
  }

  private final Window window;
  private final Gallery gallery;
  private final InnerViewGetter innerViewGetter;
  @Nullable private PhotoViewController$PhotoViewControllerListener listener;
  @Nullable private PhotoViewController$PhotoLoadListener photoLoadListener;

  public NestedGalleryPhotoViewController(
      Window window, Gallery gallery, InnerViewGetter innerViewGetter) {
    this.window = window;
    this.gallery = gallery;
    this.innerViewGetter = innerViewGetter;
  }

  public Window getWindow() {
    return window;
  }

  @Override
  public void setListener(PhotoViewController$PhotoViewControllerListener listener) {
    this.listener = listener;
  }

  @Override
  public void prefetchPhoto(long id) {
    // The strip binds its neighbours itself.
  }

  @Override
  @Nullable
  public Rect getPhotoRect(long id) {
    return PhotoViewControllerUtil.getRectInWindow(innerViewGetter.getInnerView(String.valueOf(id)));
  }

  @Override
  public void setPosition(int index) {
    if (index >= 0 && index < gallery.getCount()) {
      gallery.setSelection(index);
      notifyUpdated();
    }
  }

  /**
   * Moves the strip to the photo, when its view is laid out.
   */
  @Override
  public void selectPhoto(long id) {
    View innerView = innerViewGetter.getInnerView(String.valueOf(id));
    if (innerView == null) {
      return;
    }
    int position = gallery.getPositionForView(innerView);
    if (position != AdapterView.INVALID_POSITION) {
      setPosition(position);
    }
  }

  private void notifyUpdated() {
    if (listener != null) {
      listener.onPhotoViewUpdated();
    }
  }

  @Override
  public void hidePhoto(int index, long id) {
    setPhotoVisibility(id, View.INVISIBLE);
  }

  @Override
  public void showPhoto(int index, long id) {
    setPhotoVisibility(id, View.VISIBLE);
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

  private void setPhotoVisibility(long id, int visibility) {
    View innerView = innerViewGetter.getInnerView(String.valueOf(id));
    if (innerView != null) {
      innerView.setVisibility(visibility);
    }
  }
}
