package com.facebook.photos.photogallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.photos.base.photos.Photo;
import com.facebook.widget.CustomViewPager;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The pager of a fullscreen gallery: one {@link PhotoView} a page, for the photos of a
 * {@link PhotoSource}. Pages are bound when the pager makes them; the listener hears of binds,
 * selections, and a selected page coming to rest.
 */
public class PhotoGallery extends CustomViewPager {

  /**
   * Page events of the gallery.
   */
  public interface Listener {
    void onPageBound(int position, PhotoView photoView);

    void onPageSelected(int position, PhotoView photoView);

    /**
     * The pager has come to rest on this page.
     */
    void onPageDisplayed(int position, @Nullable PhotoView photoView);
  }

  private final SparseArray<PhotoView> boundViews = new SparseArray<PhotoView>();
  private PhotoSource photoSource;
  private PhotoViewFactory photoViewFactory;
  @Nullable private Listener listener;
  private boolean pendingDisplay;
  private boolean openingPage;

  public PhotoGallery(Context context) {
    this(context, null);
  }

  public PhotoGallery(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        pendingDisplay = true;
        if (listener != null && !openingPage) {
          listener.onPageSelected(position, boundViews.get(position));
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
          notifyDisplayed();
        }
      }
    });
  }

  /**
   * Shows the photos of this source, opening on photoIndex.
   */
  public void setup(
      PhotoSource photoSource,
      PhotoViewFactory photoViewFactory,
      @Nullable Listener listener,
      int photoIndex) {
    this.photoSource = photoSource;
    this.photoViewFactory = photoViewFactory;
    this.listener = listener;
    boundViews.clear();
    setAdapter(new PhotoPagerAdapter());
    openingPage = true;
    setCurrentItem(photoIndex, false);
    openingPage = false;
    pendingDisplay = true;
    // The pager reports no selection for the page it opens on: report it once the pages are laid
    // out.
    post(new Runnable() {
      @Override
      public void run() {
        if (PhotoGallery.this.listener != null && getAdapter() != null && getAdapter().getCount() > 0) {
          PhotoGallery.this.listener.onPageSelected(getCurrentItem(), getCurrentPhotoView());
        }
        notifyDisplayed();
      }
    });
  }

  public void setPosition(int index) {
    if (index >= 0 && getAdapter() != null && index < getAdapter().getCount()) {
      setCurrentItem(index, false);
    }
  }

  public int getPosition() {
    return getCurrentItem();
  }

  @Nullable
  public PhotoView getCurrentPhotoView() {
    return boundViews.get(getCurrentItem());
  }

  /**
   * The pages the pager holds now, as (index, view).
   */
  public List<Pair<Integer, PhotoView>> getBoundPhotoViews() {
    List<Pair<Integer, PhotoView>> views = Lists.newArrayList();
    for (int i = 0; i < boundViews.size(); i++) {
      views.add(Pair.create(boundViews.keyAt(i), boundViews.valueAt(i)));
    }
    return views;
  }

  /**
   * Rebinds every page: the source's photos or count have changed.
   */
  public void refresh() {
    if (getAdapter() != null) {
      getAdapter().notifyDataSetChanged();
      for (int i = 0; i < boundViews.size(); i++) {
        bindPage(boundViews.keyAt(i), boundViews.valueAt(i));
      }
    }
  }

  /**
   * Drops the pages and the source; the gallery shows nothing until set up again.
   */
  public void release() {
    boundViews.clear();
    listener = null;
    setAdapter(null);
  }

  private void notifyDisplayed() {
    if (pendingDisplay && listener != null && getAdapter() != null) {
      pendingDisplay = false;
      listener.onPageDisplayed(getCurrentItem(), getCurrentPhotoView());
    }
  }

  @SuppressWarnings("unchecked")
  private void bindPage(int position, PhotoView photoView) {
    photoSource.ensureLoaded(position);
    Photo photo = photoSource.getPhotoAt(position);
    photoView.setPhoto(photo);
    if (listener != null) {
      listener.onPageBound(position, photoView);
    }
  }

  private class PhotoPagerAdapter extends PagerAdapter {
    @Override
    public int getCount() {
      return photoSource == null ? 0 : photoSource.getPhotoCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      PhotoView photoView = photoViewFactory.createPhotoView();
      container.addView(photoView);
      boundViews.put(position, photoView);
      bindPage(position, photoView);
      return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
      if (boundViews.get(position) == object) {
        boundViews.remove(position);
      }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    /**
     * A page keeps its place while it still shows the photo at its index (refresh() rebinds it);
     * a page whose index is gone or holds another photo now is made again.
     */
    @Override
    public int getItemPosition(Object object) {
      for (int i = 0; i < boundViews.size(); i++) {
        if (boundViews.valueAt(i) == object) {
          int position = boundViews.keyAt(i);
          if (position < getCount()
              && ((PhotoView) object).getPhoto() == photoSource.getPhotoAt(position)) {
            return POSITION_UNCHANGED;
          }
          return POSITION_NONE;
        }
      }
      return POSITION_NONE;
    }
  }
}
