package com.facebook.photos.mediagallery;

import android.content.Context;

import com.facebook.inject.FbInjector;
import com.facebook.photos.galleryutil.PhotoViewController;
import com.facebook.photos.mediafetcher.MediaFetcher$MediaFetcherListener;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParamProvider;

import javax.annotation.Nullable;

/**
 * Opens the media gallery over the calling screen, through the app's media gallery launcher.
 */
public class MediaGalleryDialogFragment {
  private MediaGalleryDialogFragment() {
  }

  public static void show(
      Context context,
      MediaGalleryLauncherParams params,
      @Nullable AnimationParamProvider animationParamProvider) {
    DefaultMediaGalleryLauncher.getInstance(FbInjector.get(context))
        .launch(context, params, animationParamProvider);
  }

  /**
   * As above, for callers that also hand over a fetch listener, a photo view controller and the
   * animated flag, which the Parcelable params cannot carry. The launcher opens the gallery as an
   * activity with no fetcher to report to, so these are not passed on yet.
   */
  public static void show(
      Context context,
      MediaGalleryLauncherParams params,
      @Nullable AnimationParamProvider animationParamProvider,
      @Nullable MediaFetcher$MediaFetcherListener<?> mediaFetcherListener,
      @Nullable PhotoViewController photoViewController,
      boolean isAnimated) {
    show(context, params, animationParamProvider);
  }
}
