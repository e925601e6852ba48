package com.facebook.photos.photogallery.photoviewcontrollers;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.facebook.photos.galleryutil.PhotoViewController;
import com.facebook.photos.galleryutil.PhotoViewController$PhotoLoadListener;
import com.facebook.photos.galleryutil.PhotoViewController$PhotoViewControllerListener;

import javax.annotation.Nullable;

/**
 * The photo view controller of photos laid out in the rows of a list: the gallery sets the index
 * it shows, the list scrolls to that photo's row, and the photo's rect is the one of the view the
 * subclass finds for that index.
 */
public abstract class AdapterViewPhotoViewController implements PhotoViewController {
  private final Window window;
  private final AdapterView adapterView;
  @Nullable private PhotoViewController$PhotoViewControllerListener listener;
  @Nullable private PhotoViewController$PhotoLoadListener photoLoadListener;
  private int currentIndex = -1;

  public AdapterViewPhotoViewController(Window window, AdapterView adapterView) {
    this.window = window;
    this.adapterView = adapterView;
  }

  public Window getWindow() {
    return window;
  }

  /**
   * The adapter position of the row that holds the photo at this index.
   */
  protected abstract int getPositionRow(int index);

  /**
   * The view of the photo at this index, or null when its row is not laid out.
   */
  @Nullable
  protected abstract View findPhotoView(AdapterView adapterView, int index);

  @Override
  public void setListener(PhotoViewController$PhotoViewControllerListener listener) {
    this.listener = listener;
  }

  @Override
  public void prefetchPhoto(long id) {
    // Rows are bound by the list as it scrolls.
  }

  /**
   * The rect of the photo the gallery shows now (the index last set), while its row is laid out.
   */
  @Override
  @Nullable
  public Rect getPhotoRect(long id) {
    if (currentIndex < 0) {
      return null;
    }
    int row = getPositionRow(currentIndex);
    if (row < adapterView.getFirstVisiblePosition() || row > adapterView.getLastVisiblePosition()) {
      return null;
    }
    return PhotoViewControllerUtil.getRectInWindow(findPhotoView(adapterView, currentIndex));
  }

  @Override
  public void setPosition(int index) {
    currentIndex = index;
    if (index < 0) {
      return;
    }
    int row = getPositionRow(index);
    if (row < adapterView.getFirstVisiblePosition() || row > adapterView.getLastVisiblePosition()) {
      adapterView.setSelection(row);
    }
    if (listener != null) {
      listener.onPhotoViewUpdated();
    }
  }

  @Override
  public void selectPhoto(long id) {
    // Photos are addressed by index here; setPosition moves the list.
  }

  @Override
  public void hidePhoto(int index, long id) {
    setPhotoVisibility(index, View.INVISIBLE);
  }

  @Override
  public void showPhoto(int index, long id) {
    setPhotoVisibility(index, View.VISIBLE);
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

  private void setPhotoVisibility(int index, int visibility) {
    View photoView = index < 0 ? null : findPhotoView(adapterView, index);
    if (photoView != null) {
      photoView.setVisibility(visibility);
    }
  }
}
