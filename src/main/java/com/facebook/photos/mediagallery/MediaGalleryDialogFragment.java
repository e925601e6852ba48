package com.facebook.photos.mediagallery;

import android.content.Context;

import com.facebook.inject.FbInjector;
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
}
