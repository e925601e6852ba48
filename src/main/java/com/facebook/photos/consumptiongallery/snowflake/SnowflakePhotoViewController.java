/*
 * Each call about one photo searches the list's attached children for the row bound to that id. A
 * photo whose row is off screen therefore gets a null rect, and hide, show and the finish
 * callbacks do nothing for it. setPosition and selectPhoto tell the listener that the photo view
 * changed. prefetchPhoto does nothing, since the list binds its rows itself.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.Window;

import com.facebook.photos.galleryutil.PhotoViewController;
import com.facebook.photos.galleryutil.PhotoViewController$PhotoLoadListener;
import com.facebook.photos.galleryutil.PhotoViewController$PhotoViewControllerListener;
import com.facebook.widget.listview.BetterListView;

import javax.annotation.Nullable;

/**
 * Drives the photo rows of the snowflake list for a gallery opened from it. A photo is found
 * among the rows on screen by its id.
 */
public class SnowflakePhotoViewController implements PhotoViewController {
  private final Window window;
  private final BetterListView listView;
  @Nullable private PhotoViewController$PhotoViewControllerListener listener;
  @Nullable private PhotoViewController$PhotoLoadListener photoLoadListener;

  public SnowflakePhotoViewController(Window window, BetterListView listView) {
    this.window = window;
    this.listView = listView;
  }

  public Window getWindow() {
    return window;
  }

  @Override
  public void setListener(PhotoViewController$PhotoViewControllerListener listener) {
    this.listener = listener;
  }

  @Override
  public void setPhotoLoadListener(@Nullable PhotoViewController$PhotoLoadListener listener) {
    this.photoLoadListener = listener;
  }

  @Override
  public void prefetchPhoto(long id) {
    // The list binds its rows as it scrolls.
  }

  @Override
  @Nullable
  public Rect getPhotoRect(long id) {
    // Null when no row on screen holds this photo.
    ConsumptionSnowflakePhotoView photoView = findPhotoView(id);
    if (photoView == null) {
      return null;
    }
    RectF rect = photoView.getImageRect();
    // The casts drop the fraction of each edge, so 10.7 becomes 10.
    return new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
  }

  @Override
  public void setPosition(int index) {
    // An index outside the adapter's range, or an absent adapter, is ignored, and the listener is
    // not told.
    if (index < 0 || listView.getAdapter() == null || index >= listView.getAdapter().getCount()) {
      return;
    }
    // The list jumps only when the row is off screen. A visible row is left where it is rather
    // than being moved to the top by setSelection.
    if (index < listView.getFirstVisiblePosition() || index > listView.getLastVisiblePosition()) {
      listView.setSelection(index);
    }
    if (listener != null) {
      listener.onPhotoViewUpdated();
    }
  }

  @Override
  public void selectPhoto(long id) {
    // The listener is told only if the photo's row is on screen.
    if (findPhotoView(id) != null && listener != null) {
      listener.onPhotoViewUpdated();
    }
  }

  @Override
  public void hidePhoto(int index, long id) {
    ConsumptionSnowflakePhotoView photoView = findPhotoView(id);
    if (photoView != null) {
      // INVISIBLE keeps the image's space, so the row's height and its getImageRect stay the same
      // while the photo is hidden.
      photoView.getSnowphoto().setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void showPhoto(int index, long id) {
    ConsumptionSnowflakePhotoView photoView = findPhotoView(id);
    if (photoView != null) {
      photoView.getSnowphoto().setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onExpandFinished(int index, long id) {
    ConsumptionSnowflakePhotoView photoView = findPhotoView(id);
    if (photoView != null) {
      photoView.onExpandFinished();
    }
  }

  @Override
  public void onRevealFinished(int index, long id) {
    ConsumptionSnowflakePhotoView photoView = findPhotoView(id);
    if (photoView != null) {
      photoView.onRevealFinished();
    }
  }

  @Nullable
  private ConsumptionSnowflakePhotoView findPhotoView(long id) {
    // Only the views attached now are searched, and the first row showing the id wins. Children
    // that are not photo rows, such as a header, are skipped.
    for (int i = 0; i < listView.getChildCount(); i++) {
      View child = listView.getChildAt(i);
      if (child instanceof ConsumptionSnowflakePhotoView) {
        ConsumptionSnowflakePhotoView photoView = (ConsumptionSnowflakePhotoView) child;
        if (photoView.getPhoto() != null && photoView.getPhoto().getId() == id) {
          return photoView;
        }
      }
    }
    return null;
  }
}
