/*
 * Opens a fullscreen photo gallery for one photo set shown in an IConsumptionPhotoGalleryView.
 * launchGallery builds three things: a photo view controller for whichever of the view's Gallery
 * or ViewPager exists, a photo source from the view's photo ids and set data, and a fragment
 * factory. It hands them to the GalleryLauncher owned by the host context and launches at the
 * photo found at photoSetPosition. The context also serves as the host, so it must be an Activity,
 * a GalleryLauncherHost and a BackgroundViewHost. The galleryLauncher field is shared with the
 * index provider given to the photo source, which reads it back once the gallery is running.
 */
package com.facebook.feed.ui.attachments;

import android.app.Activity;
import android.content.Context;
import android.widget.Gallery;

import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoCache;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoGalleryFragmentFactory;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSource;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSourceFactory;
import com.facebook.photos.consumptiongallery.ConsumptionUxAdapter;
import com.facebook.photos.consumptiongallery.GalleryMenuDelegate;
import com.facebook.photos.galleryutil.PhotoViewController;
import com.facebook.photos.photogallery.GalleryLauncher;
import com.facebook.photos.photogallery.GalleryLauncherHost;
import com.facebook.photos.photogallery.photoviewcontrollers.NestedGalleryPhotoViewController;
import com.facebook.photos.photogallery.photoviewcontrollers.NestedViewPagerPhotoViewController;
import com.facebook.photos.photogallery.ui.BackgroundViewHost;
import com.facebook.widget.ListViewFriendlyViewPager;

import java.util.List;

public class ConsumptionPhotosGalleryLauncher {
  private final ConsumptionPhotoSourceFactory photoSourceFactory;
  private ConsumptionPhotoSource.ConsumptionPhotoInformationToShow informationToShow;
  protected ConsumptionPhotoCache photoCache;
  protected ConsumptionUxAdapter uxAdapter;
  protected GalleryMenuDelegate menuDelegate;
  protected Context context;
  protected IConsumptionPhotoGalleryView galleryView;
  /**
   * Assigned on each launchGallery call before setup; the photo source's index provider reads it
   * through this field.
   */
  protected GalleryLauncher galleryLauncher;

  public ConsumptionPhotosGalleryLauncher(
      ConsumptionPhotoCache photoCache,
      ConsumptionUxAdapter uxAdapter,
      GalleryMenuDelegate menuDelegate,
      Context context,
      IConsumptionPhotoGalleryView galleryView,
      ConsumptionPhotoSourceFactory photoSourceFactory,
      ConsumptionPhotoSource.ConsumptionPhotoInformationToShow informationToShow) {
    this.photoCache = photoCache;
    this.uxAdapter = uxAdapter;
    this.menuDelegate = menuDelegate;
    this.context = context;
    this.galleryView = galleryView;
    this.photoSourceFactory = photoSourceFactory;
    this.informationToShow = informationToShow;
  }

  /**
   * A Gallery wins when the view exposes both a Gallery and a ViewPager; with neither, the launch
   * fails with a RuntimeException. The context is cast to Activity for its window, so a
   * non-Activity context throws ClassCastException.
   */
  protected PhotoViewController createPhotoViewController() {
    PhotoViewController photoViewController;
    Gallery gallery = galleryView.getGallery();
    ListViewFriendlyViewPager viewPager = galleryView.getViewPager();
    if (gallery != null) {
      photoViewController = new NestedGalleryPhotoViewController(
          ((Activity) context).getWindow(),
          gallery,
          galleryView.getInnerViewGetter());
    } else if (viewPager != null) {
      photoViewController = new NestedViewPagerPhotoViewController(
          ((Activity) context).getWindow(),
          viewPager,
          galleryView.getInnerViewGetter());
    } else {
      throw new RuntimeException("Could not find a valid photo gallery!");
    }
    return photoViewController;
  }

  public void launchGallery(
      int photoSetPosition,
      String interestingModelId,
      PhotoLoggingConstants.FullscreenGallerySource source) {
    // With a context that is not a GalleryLauncherHost the call does nothing at all, not even
    // building a photo view controller.
    if (context instanceof GalleryLauncherHost) {
    long initialPhotoId = galleryView.getPhotoId(photoSetPosition);

    PhotoViewController photoViewController = createPhotoViewController();
    List<Long> photoIds = galleryView.getFixedPhotoIds();
    galleryView.updatePhotoCache();

    ConsumptionPhotoSource photoSource = photoSourceFactory.create(
        galleryView.getPhotoSetData(photoSetPosition),
        initialPhotoId,
        photoIds,
        new ConsumptionPhotosGalleryLauncher$1(this),
        informationToShow);

    ConsumptionPhotoGalleryFragmentFactory fragmentFactory = new ConsumptionPhotoGalleryFragmentFactory(
        context,
        photoSource,
        uxAdapter,
        menuDelegate);

    // Stored before setup and launch so that the index provider already sees this launcher when
    // the gallery asks for its position.
    galleryLauncher = ((GalleryLauncherHost) context).getGalleryLauncher();
    // The context is cast a second time, here to BackgroundViewHost, so it must implement that
    // interface as well.
    galleryLauncher.setup(
        ((BackgroundViewHost) context).getBackgroundView(),
        photoViewController,
        photoSource,
        fragmentFactory);
    galleryLauncher.launch(initialPhotoId, interestingModelId, source);
    }
  }
}
