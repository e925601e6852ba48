/*
 * Links the fullscreen gallery to photos shown as the pages of a ViewPager, finding each photo's
 * on-screen view by its id through the host's InnerViewGetter. Rects, visibility changes and
 * selection all go through that lookup, so a photo whose view is not laid out gets a null rect and
 * is neither hidden, shown nor selected. setPosition moves the pager only for an index inside the
 * adapter's count and then tells the listener the photo view changed; selectPhoto turns an id into
 * a page index and goes through setPosition.
 */
package com.facebook.photos.photogallery.photoviewcontrollers;

import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.facebook.photos.galleryutil.PhotoViewController;
import com.facebook.photos.galleryutil.PhotoViewController$PhotoLoadListener;
import com.facebook.photos.galleryutil.PhotoViewController$PhotoViewControllerListener;
import com.facebook.widget.CustomViewPager;

import javax.annotation.Nullable;

/**
 * The photo view controller of photos shown as the pages of a pager; the host finds the view that
 * renders a photo through its {@link NestedGalleryPhotoViewController.InnerViewGetter}.
 */
public class NestedViewPagerPhotoViewController implements PhotoViewController {
  private final Window window;
  private final ViewPager viewPager;
  private final NestedGalleryPhotoViewController.InnerViewGetter innerViewGetter;
  @Nullable private PhotoViewController$PhotoViewControllerListener listener;
  @Nullable private PhotoViewController$PhotoLoadListener photoLoadListener;

  public NestedViewPagerPhotoViewController(
      Window window,
      ViewPager viewPager,
      NestedGalleryPhotoViewController.InnerViewGetter innerViewGetter) {
    this.window = window;
    this.viewPager = viewPager;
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
    // The pager binds its neighbouring pages itself.
  }

  @Override
  @Nullable
  public Rect getPhotoRect(long id) {
    // Null when the getter finds no view for this id, or when PhotoViewControllerUtil rejects it
    // for being gone, detached, under an unshown parent or of zero size.
    return PhotoViewControllerUtil.getRectInWindow(innerViewGetter.getInnerView(String.valueOf(id)));
  }

  @Override
  public void setPosition(int index) {
    // A pager with no adapter, or an index outside 0 to count - 1, is ignored, and the listener is
    // not told.
    if (viewPager.getAdapter() != null && index >= 0 && index < viewPager.getAdapter().getCount()) {
      // false jumps to the page without a smooth scroll.
      viewPager.setCurrentItem(index, false);
      if (listener != null) {
        listener.onPhotoViewUpdated();
      }
    }
  }

  /**
   * Moves the pager to the page that holds the photo's view, when that page is laid out.
   */
  @Override
  public void selectPhoto(long id) {
    View innerView = innerViewGetter.getInnerView(String.valueOf(id));
    // getPageView is only reachable on a CustomViewPager, so with any other pager selecting by id
    // does nothing.
    if (innerView == null || !(viewPager instanceof CustomViewPager)) {
      return;
    }
    // Climbs from the inner view to the ancestor that is a direct child of the pager, which is the
    // page; for an image inside a frame inside a page layout, page ends as the page layout and
    // parent as the pager.
    View page = innerView;
    ViewParent parent = page.getParent();
    while (parent instanceof View && parent != viewPager) {
      page = (View) parent;
      parent = page.getParent();
    }
    // The walk ran out of View parents without meeting this pager, so the view sits on none of its
    // pages.
    if (parent != viewPager) {
      return;
    }
    CustomViewPager pager = (CustomViewPager) viewPager;
    // Pages are compared by identity; the first match moves the pager through setPosition, which
    // also notifies the listener.
    for (int i = 0; i < pager.getAdapter().getCount(); i++) {
      if (pager.getPageView(i) == page) {
        setPosition(i);
        return;
      }
    }
  }

  @Override
  public void hidePhoto(int index, long id) {
    // The view is found by id alone, so the index passed in plays no part.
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
    // Once the gallery has shrunk back onto this photo, its view in the pager is made visible
    // again.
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
