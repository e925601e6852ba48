package com.facebook.photos.mediagallery.launcher;

import android.content.Context;

import com.facebook.photos.mediagallery.launcher.animation.AnimationParamProvider;

import javax.annotation.Nullable;

/**
 * Opens the full-screen media gallery for the media that the params name.
 */
public interface MediaGalleryLauncher {
  void launch(
      Context context,
      MediaGalleryLauncherParams params,
      @Nullable AnimationParamProvider animationParamProvider);
}
