/*
 * Lets the media gallery drive a PhotosGallery: setPosition scrolls the gallery, and the prefetch,
 * select, hide, show and reveal callbacks all route to updateState. Because updateState has an
 * empty body, those callbacks leave the gallery's views unchanged. Both listeners are only stored
 * when set.
 */
package com.facebook.search.results.rows.sections.photos;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import com.facebook.photos.galleryutil.PhotoViewController;
import com.facebook.photos.galleryutil.PhotoViewController$PhotoLoadListener;
import com.facebook.photos.galleryutil.PhotoViewController$PhotoViewControllerListener;

public class PhotosGalleryPhotoViewController implements PhotoViewController {
  protected Window window;
  protected PhotosGallery gallery;
  protected PhotoViewController$PhotoViewControllerListener listener;
  protected PhotoViewController$PhotoLoadListener photoLoadListener;

  public PhotosGalleryPhotoViewController(Window window, PhotosGallery gallery) {
    this.window = window;
    this.gallery = gallery;
  }

  @Override
  public final void prefetchPhoto(long photoId) {
    updateState(-1, 4);
  }

  @Override
  public final void selectPhoto(long photoId) {
    updateState(-1, 0);
  }

  @Override
  public final void setPosition(int position) {
    // Scrolling the gallery is the only effect of a position change.
    gallery.scrollToPosition(position);

    if (listener != null) {
      // The listener is not notified here.
      PhotoViewController$PhotoViewControllerListener currentListener = listener;
    }
  }

  @Override
  public final void setListener(PhotoViewController$PhotoViewControllerListener listener) {
    this.listener = listener;
  }

  @Override
  public final Rect getPhotoRect(long photoId) {
    // Returns null for every photo id, so no on-screen rectangle is reported.
    return null;
  }

  @Override
  public final void hidePhoto(int index, long photoId) {
    updateState(index, View.INVISIBLE);
  }

  @Override
  public final void showPhoto(int index, long photoId) {
    updateState(index, View.VISIBLE);
  }

  @Override
  public final void onExpandFinished(int index, long photoId) {
  }

  @Override
  public final void onRevealFinished(int index, long photoId) {
    // Reveal completion is handled the same as showPhoto for that index.
    showPhoto(index, photoId);
  }

  @Override
  public final void setPhotoLoadListener(PhotoViewController$PhotoLoadListener photoLoadListener) {
    this.photoLoadListener = photoLoadListener;
  }

  // Intentionally does nothing for the gallery.
  private void updateState(int photoViewPosition, int flag) {

  }
}
