package com.facebook.photos.consumptiongallery;

import android.content.Context;

import com.facebook.photos.photogallery.LaunchableGalleryFactoryConfig;
import com.facebook.photos.photogallery.LaunchableGalleryFragment;
import com.facebook.photos.photogallery.LaunchableGalleryFragmentFactory;
import com.facebook.photos.photogallery.PhotoView;
import com.facebook.photos.photogallery.PhotoViewFactory;
import com.facebook.photos.tagging.ui.TaggablePhotoView;

/**
 * Makes the consumption gallery a {@link com.facebook.photos.photogallery.GalleryLauncher} opens:
 * a {@link ConsumptionPhotoGalleryFragment} over the given photo source, UX adapter and menu.
 * The launch option opens the gallery in tagging mode; the launch extra is the story it shows.
 * Its pages are {@link TaggablePhotoView}s, which the fragment tags on.
 */
public class ConsumptionPhotoGalleryFragmentFactory implements LaunchableGalleryFragmentFactory {
  private final Context context;
  private final ConsumptionPhotoSource photoSource;
  private final ConsumptionUxAdapter uxAdapter;
  private final GalleryMenuDelegate<ConsumptionPhoto, PhotoGalleryMenuDelegateListener> menuDelegate;

  public ConsumptionPhotoGalleryFragmentFactory(
      Context context,
      ConsumptionPhotoSource photoSource,
      ConsumptionUxAdapter uxAdapter,
      GalleryMenuDelegate menuDelegate) {
    this.context = context;
    this.photoSource = photoSource;
    this.uxAdapter = uxAdapter;
    this.menuDelegate = menuDelegate;
  }

  @Override
  public LaunchableGalleryFragment create(LaunchableGalleryFactoryConfig config) {
    ConsumptionPhotoGalleryFragment fragment = new ConsumptionPhotoGalleryFragment();
    fragment.initWithAdapter(
        config.getPhotoIndex(),
        null,
        config.getLaunchOption(),
        photoSource,
        new PhotoViewFactory(context) {
          @Override
          public PhotoView createPhotoView() {
            return new TaggablePhotoView(getContext());
          }
        },
        uxAdapter,
        menuDelegate,
        config.getGallerySource(),
        null);
    // The launch extra names the story that the gallery was opened from.
    fragment.setEventSourceId(config.getLaunchExtra());
    return fragment;
  }
}
