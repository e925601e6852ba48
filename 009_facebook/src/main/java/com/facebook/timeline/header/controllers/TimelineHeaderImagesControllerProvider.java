/*
 * Creates a new TimelineHeaderImagesController on each call from a caller's context and timeline
 * context. The media gallery launcher provider, the params factory provider and the photo source
 * factory are looked up through this assisted provider, which is passed as the argument to each
 * lookup. The launcher and params factory are handed over as providers, and the controller calls
 * get on them only when it launches a gallery.
 */
package com.facebook.timeline.header.controllers;

import android.content.Context;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSourceFactory;
import com.facebook.photos.mediagallery.DefaultMediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncher;
import com.facebook.timeline.ipc.TimelineContext;

import javax.inject.Provider;

public class TimelineHeaderImagesControllerProvider
    extends AbstractAssistedProvider<TimelineHeaderImagesController> {

  public final TimelineHeaderImagesController createHeaderImagesController(
      Context context,
      TimelineContext timelineContext) {

    Provider<MediaGalleryLauncher> mediaGalleryLauncherProvider =
        DefaultMediaGalleryLauncher.getProvider(this);

    Provider<MediaGalleryLauncherParamsFactory> mediaGalleryLauncherParamsFactoryProvider =
        MediaGalleryLauncherParamsFactory.getProvider(this);

    ConsumptionPhotoSourceFactory consumptionPhotoSourceFactory =
        ConsumptionPhotoSourceFactory.getInstance(this);

    return new TimelineHeaderImagesController(
        context,
        timelineContext,
        mediaGalleryLauncherProvider,
        mediaGalleryLauncherParamsFactoryProvider,
        consumptionPhotoSourceFactory);
  }
}
