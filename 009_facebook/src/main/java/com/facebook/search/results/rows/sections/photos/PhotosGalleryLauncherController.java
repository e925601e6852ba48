/*
 * Supplies the gallery launcher for a horizontal PhotosGallery of results, wrapping the target
 * gallery in a PhotosGalleryPhotoViewController when launchGallery runs.
 */
package com.facebook.search.results.rows.sections.photos;

import android.content.Context;
import android.view.Window;

import com.facebook.inject.InjectorLike;
import com.facebook.photos.galleryutil.PhotoViewController;
import com.facebook.photos.mediagallery.DefaultMediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncher;

import java.util.List;

import javax.inject.Inject;

public class PhotosGalleryLauncherController extends AbstractLauncherController<PhotosGallery> {

  @Inject
  public PhotosGalleryLauncherController(Context context,
                                         MediaGalleryLauncherParamsFactory paramsFactory,
                                         MediaGalleryLauncher launcher) {
    super(context, paramsFactory, launcher);
  }

  @Override
  protected final PhotoViewController createViewController(Window window, PhotosGallery target,
                                                    List<PhotoPosition> photoPositions) {
    // The photo positions go unused; the view controller works from the gallery alone.
    return createPhotoViewController(window, target);
  }

  private static PhotoViewController createPhotoViewController(Window window, PhotosGallery photosGallery) {
    return new PhotosGalleryPhotoViewController(window, photosGallery);
  }

  /**
   * Builds a new controller on each call, taking the Context, params factory and default media
   * gallery launcher from the injector; nothing is cached.
   */
  public static PhotosGalleryLauncherController getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  private static PhotosGalleryLauncherController createInstance(InjectorLike injectorLike) {
    return new PhotosGalleryLauncherController((Context) injectorLike.getInstance(Context.class),
        (MediaGalleryLauncherParamsFactory) MediaGalleryLauncherParamsFactory.getInstance(injectorLike),
        (MediaGalleryLauncher) DefaultMediaGalleryLauncher.getInstance(injectorLike));
  }
}
