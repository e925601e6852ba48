package com.facebook.photos.photogallery;

import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import android.util.Pair;

import com.facebook.base.fragment.FbFragment;
import com.facebook.photos.base.photos.Photo;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A fullscreen gallery a {@link GalleryLauncher} opens: the photos of a {@link PhotoSource} in a
 * {@link PhotoGallery} pager, opening on the launch index. The current photo is the pager's.
 * Subclasses inflate their view, hand the pager to {@link #setPhotoGallery} and hook the page
 * events.
 *
 * @param <P> the photo type of the source
 * @param <V> the page view type the view factory makes
 */
public abstract class LaunchableGalleryFragment<P extends Photo, V extends PhotoView>
    extends FbFragment {

  /**
   * Reads the gallery's current photo when asked, not when made.
   */
  public interface CurrentPhotoGetter<P> {
    @Nullable
    P getCurrentPhoto();
  }

  /**
   * Reads the id of the photo set the gallery shows, if it shows one.
   */
  public interface CurrentPhotoSetGetter {
    @Nullable
    String getCurrentPhotoSetId();
  }

  protected PhotoGallery photoGallery;
  private PhotoSource photoSource;
  private PhotoViewFactory photoViewFactory;
  private int initialIndex;
  private PhotoLoggingConstants.FullscreenGallerySource fullscreenGallerySource;
  private boolean initialized;
  @Nullable private LaunchableGalleryFragment$LaunchableGalleryFragmentListener listener;

  /**
   * Gives the fragment its photos before it is added. A fragment that is not initialised shows
   * nothing.
   */
  public void initWithoutAdapter(
      int photoIndex,
      PhotoSource photoSource,
      PhotoViewFactory photoViewFactory,
      PhotoLoggingConstants.FullscreenGallerySource fullscreenGallerySource) {
    this.initialIndex = photoIndex;
    this.photoSource = photoSource;
    this.photoViewFactory = photoViewFactory;
    this.fullscreenGallerySource = fullscreenGallerySource;
    this.initialized = true;
  }

  public boolean isInitialized() {
    return initialized;
  }

  public void setListener(@Nullable LaunchableGalleryFragment$LaunchableGalleryFragmentListener listener) {
    this.listener = listener;
  }

  public PhotoSource getPhotoSource() {
    return photoSource;
  }

  public PhotoLoggingConstants.FullscreenGallerySource getFullscreenGallerySource() {
    return fullscreenGallerySource;
  }

  /**
   * Sets up the pager on the source at the launch index, then tells the subclass and the
   * launcher that the gallery is shown.
   */
  protected void setPhotoGallery(PhotoGallery gallery) {
    this.photoGallery = gallery;
    gallery.setup(photoSource, photoViewFactory, new PhotoGallery.Listener() {
      @Override
      public void onPageBound(int position, PhotoView photoView) {
        LaunchableGalleryFragment.this.onPageBound(position, photoView);
      }

      @Override
      public void onPageSelected(int position, PhotoView photoView) {
        LaunchableGalleryFragment.this.onPageSelected(position, photoView);
      }

      @Override
      public void onPageDisplayed(int position, @Nullable PhotoView photoView) {
        LaunchableGalleryFragment.this.onPageDisplayed(position, photoView);
        onPagerIdle();
      }
    }, initialIndex);
    onPagerSetup();
    if (listener != null) {
      listener.onGalleryShown();
    }
  }

  /**
   * Drags the pager a quarter page toward the next photo and back, showing that the gallery
   * scrolls. Does nothing on the last photo or while the pager is being dragged.
   */
  public void startArtificialScroll() {
    if (photoGallery == null || photoGallery.getAdapter() == null
        || photoGallery.getCurrentItem() + 1 >= photoGallery.getAdapter().getCount()
        || !photoGallery.beginFakeDrag()) {
      return;
    }
    final float distance = photoGallery.getWidth() / 4f;
    android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(0f, 1f, 0f);
    animator.setDuration(600);
    animator.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
      private float dragged = 0f;

      @Override
      public void onAnimationUpdate(android.animation.ValueAnimator animation) {
        float target = -distance * (Float) animation.getAnimatedValue();
        if (photoGallery != null && photoGallery.isFakeDragging()) {
          photoGallery.fakeDragBy(target - dragged);
        }
        dragged = target;
      }
    });
    animator.addListener(new android.animation.AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(android.animation.Animator animation) {
        if (photoGallery != null && photoGallery.isFakeDragging()) {
          photoGallery.endFakeDrag();
        }
      }
    });
    animator.start();
  }

  public boolean isGalleryReady() {
    return photoGallery != null && photoSource != null;
  }

  /**
   * The pager's index; before the pager exists, the launch index.
   */
  public int getCurrentIndex() {
    return photoGallery != null ? photoGallery.getPosition() : initialIndex;
  }

  /**
   * The photo of the pager's page, or null when there is none.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public P getCurrentPhoto() {
    if (photoSource == null) {
      return null;
    }
    int index = getCurrentIndex();
    if (index < 0 || index >= photoSource.getPhotoCount()) {
      return null;
    }
    return (P) photoSource.getPhotoAt(index);
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public V getCurrentPhotoView() {
    return photoGallery != null ? (V) photoGallery.getCurrentPhotoView() : null;
  }

  protected List<Pair<Integer, PhotoView>> getBoundPhotoViews() {
    return photoGallery != null
        ? photoGallery.getBoundPhotoViews()
        : ImmutableList.<Pair<Integer, PhotoView>>of();
  }

  public void resumeGallery() {
  }

  public void pauseGallery() {
  }

  /**
   * The source's photos have changed: rebinds the pages.
   */
  public void refreshGallery() {
    if (photoGallery != null) {
      photoGallery.refresh();
    }
  }

  public void releaseGallery() {
    if (photoGallery != null) {
      photoGallery.release();
    }
  }

  public boolean canClose() {
    return isBackAllowed();
  }

  public boolean isBackAllowed() {
    return true;
  }

  /**
   * True when the fragment consumed the back press itself.
   */
  public boolean handleBackPressed() {
    return onBackPressed();
  }

  public boolean shouldAnimateClose() {
    return true;
  }

  /**
   * Asks the launcher to close the gallery.
   */
  public void dismiss(boolean animate) {
    if (listener != null) {
      listener.onCloseRequested(animate);
    }
  }

  protected void onPagerSetup() {
  }

  protected void onPageBound(int position, PhotoView photoView) {
  }

  protected void onPageSelected(int position, PhotoView photoView) {
  }

  protected void onPageDisplayed(int position, @Nullable PhotoView photoView) {
  }

  protected void onPagerIdle() {
  }

  protected boolean onBackPressed() {
    return false;
  }

  @Override
  public void onDestroyView() {
    releaseGallery();
    photoGallery = null;
    super.onDestroyView();
  }
}
