/*
 * Supplies the launcher for the photo search results list. It inherits gallery launching from
 * AbstractLauncherController and only decides how the photo view controller is built: it wraps the
 * list view, window and photo positions in a PhotoResultsAdapterViewController. getInstance builds
 * a fresh instance from the injector on each call, with the context, gallery params factory and
 * default gallery launcher.
 */
package com.facebook.search.results.fragment.photos;

import android.content.Context;
import android.view.Window;
import android.widget.ListView;

import com.facebook.inject.InjectorLike;
import com.facebook.photos.galleryutil.PhotoViewController;
import com.facebook.photos.mediagallery.DefaultMediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncher;
import com.facebook.search.results.rows.sections.photos.AbstractLauncherController;
import com.facebook.search.results.rows.sections.photos.PhotoPosition;
import com.facebook.search.results.rows.sections.photos.PhotoResultsAdapterViewController;

import java.util.List;

import javax.inject.Inject;

public class ListViewLauncherController extends AbstractLauncherController {

  @Inject
  public ListViewLauncherController(Context context, MediaGalleryLauncherParamsFactory mediaGalleryLauncherParamsFactory, MediaGalleryLauncher mediaGalleryLauncher) {
    super(context, mediaGalleryLauncherParamsFactory, mediaGalleryLauncher);
  }

  @Override
  protected final PhotoViewController createViewController(Window window, Object view, List positions) {
    // The view passed in must be a ListView; any other type fails this cast with a
    // ClassCastException.
    return createAdapterViewController(window, (ListView) view, positions);
  }

  private static ListViewLauncherController create(InjectorLike injector) {
    return new ListViewLauncherController(
        (Context) injector.getInstance(Context.class),
        (MediaGalleryLauncherParamsFactory) MediaGalleryLauncherParamsFactory.getInstance(injector),
        (MediaGalleryLauncher) DefaultMediaGalleryLauncher.getInstance(injector));
  }

  /**
   * Not cached: every call returns a new controller.
   */
  public static ListViewLauncherController getInstance(InjectorLike injector) {
    return create(injector);
  }

  /**
   * The raw list from createViewController reaches this parameter unchecked, so its elements are
   * expected to be PhotoPosition instances.
   */
  private static PhotoViewController createAdapterViewController(Window window, ListView view, List<PhotoPosition> list) {
    PhotoResultsAdapterViewController photoViewController = new PhotoResultsAdapterViewController(window, view, list);
    return photoViewController;
  }
}
