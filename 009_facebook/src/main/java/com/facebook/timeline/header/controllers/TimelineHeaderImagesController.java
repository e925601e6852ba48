/*
 * Opens header photos in one of two viewers in response to timeline header events.
 * registerEventSubscribers adds two subscribers that unpack their event's getters and forward the
 * values to launchMediaGallery or launchSnowflake. The media gallery path builds launcher
 * parameters either for a whole album or for a single photo id. It hands them to a launcher
 * fetched from its provider on each launch. The snowflake path builds a photo source for an album,
 * takes the fragment from the hosting context and stores it in a field that the photo source's
 * index callback reads later.
 */
package com.facebook.timeline.header.controllers;

import android.content.Context;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.content.event.FbEvent;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.inject.Assisted;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSource;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSourceFactory;
import com.facebook.photos.consumptiongallery.snowflake.ConsumptionSnowflakeFragment;
import com.facebook.photos.consumptiongallery.snowflake.ConsumptionSnowflakeFragmentHost;
import com.facebook.photos.data.method.FetchPhotoSetSliceParams;
import com.facebook.photos.data.model.PhotoSet;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams$Builder;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParamProvider;
import com.facebook.photos.photogallery.photoviewcontrollers.NestedViewPhotoViewController;
import com.facebook.timeline.TimelineController;
import com.facebook.timeline.header.SnowflakeProfileAlbumHeader;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class TimelineHeaderImagesController implements TimelineController {

  private final Context context;
  private final TimelineContext timelineContext;
  private final Provider<MediaGalleryLauncher> mediaGalleryLauncherProvider;
  private final Provider<MediaGalleryLauncherParamsFactory> mediaGalleryLauncherParamsFactoryProvider;
  private final ConsumptionPhotoSourceFactory consumptionPhotoSourceFactory;
  /**
   * Assigned by launchSnowflake to the host's fragment and read by the index callback given to the
   * photo source; it stays null until the first snowflake launch.
   */
  ConsumptionSnowflakeFragment snowflakeFragment;

  /**
   * The context and timeline context are assisted and come from whoever creates the controller,
   * while the two providers and the photo source factory are injected.
   */
  @Inject
  public TimelineHeaderImagesController(
      @Assisted Context context,
      @Assisted TimelineContext timelineContext,
      Provider<MediaGalleryLauncher> mediaGalleryLauncherProvider,
      Provider<MediaGalleryLauncherParamsFactory> mediaGalleryLauncherParamsFactoryProvider,
      ConsumptionPhotoSourceFactory consumptionPhotoSourceFactory) {
    this.context = context;
    this.timelineContext = timelineContext;
    this.mediaGalleryLauncherProvider = mediaGalleryLauncherProvider;
    this.mediaGalleryLauncherParamsFactoryProvider = mediaGalleryLauncherParamsFactoryProvider;
    this.consumptionPhotoSourceFactory = consumptionPhotoSourceFactory;
  }

  @Override
  public final void registerEventSubscribers(FbEventSubscriberListManager fbEventSubscriberListManager) {

    fbEventSubscriberListManager.add(new TimelineHeaderImagesEvents$LaunchMediaGalleryEventSubscriber() {
      @Override
      public final void handleEvent(TimelineHeaderImagesEvents$LaunchMediaGalleryEvent event) {
        handleLaunchMediaGallery(event);
      }

      private void handleLaunchMediaGallery(TimelineHeaderImagesEvents$LaunchMediaGalleryEvent event) {
        launchMediaGallery(
            event.getPhotoId(),
            event.getAlbumId(),
            event.getFetchImageParams(),
            event.getFullscreenGallerySource(),
            event.getAnimationParamProvider());
      }
    });

    fbEventSubscriberListManager.add(new TimelineHeaderImagesEvents$LaunchSnowflakeEventSubscriber() {
      @Override
      public final void handleEvent(TimelineHeaderImagesEvents$LaunchSnowflakeEvent event) {
        handleLaunchSnowflake(event);
      }

      private void handleLaunchSnowflake(TimelineHeaderImagesEvents$LaunchSnowflakeEvent event) {
        launchSnowflake(
            event.getPhotoId(),
            event.getAlbumId(),
            event.getController(),
            event.getCallerContext(),
            event.getTitle());
      }
    });
  }

  /**
   * Null fetchImageParams and animationParamProvider are passed through unchanged, the first to
   * the params builder and the second to the launcher.
   */
  private void launchMediaGallery(
      String photoId,
      @Nullable String albumId,
      @Nullable FetchImageParams fetchImageParams,
      PhotoLoggingConstants.FullscreenGallerySource fullscreenGallerySource,
      @Nullable AnimationParamProvider animationParamProvider) {
    MediaGalleryLauncherParams$Builder paramsBuilder;

    // With an album, the gallery spans the whole album. Without one, it holds only this photo as a
    // list of one id. In both cases setStartMediaId below picks the starting photo.
    if (albumId != null) {
      paramsBuilder = mediaGalleryLauncherParamsFactoryProvider.get().forAlbum(albumId);
    } else {
      paramsBuilder = mediaGalleryLauncherParamsFactoryProvider.get().forMediaIds(ImmutableList.of(photoId));
    }

    MediaGalleryLauncherParams params = paramsBuilder.setGallerySource(fullscreenGallerySource)
        .setStartMediaId(photoId)
        .setFetchImageParams(fetchImageParams)
        .build();

    // A launcher is taken from its provider on every launch rather than held in a field.
    mediaGalleryLauncherProvider.get().launch(
        context,
        params,
        animationParamProvider);
  }

  private void launchSnowflake(
      Long photoId,
      Long albumId,
      NestedViewPhotoViewController controller,
      CallerContext callerContext,
      String title) {

    // The source is keyed by the id of the album's photo set, starts at photoId and gets a
    // one-element list holding photoId; for example, photoId 42 in album 7 gives a source over
    // album 7's set that starts at 42 with the list [42].
    ConsumptionPhotoSource photoSource = consumptionPhotoSourceFactory.create(
        PhotoSet.fromAlbumId(albumId.longValue()).getId(),
        photoId.longValue(),
        Lists.newArrayList(photoId),
        new ConsumptionPhotoSource.CurrentIndexProvider() {
          @Override
          public final int getCurrentIndex() {
            return snowflakeFragment.getCurrentPhotoIndex();
          }
        },
        ConsumptionPhotoSource.ConsumptionPhotoInformationToShow.SHOW_ONLY_CAPTION);

    photoSource.setFetchMode(FetchPhotoSetSliceParams.FetchMode.ALL);
    // Precondition: the context given to this controller must implement
    // ConsumptionSnowflakeFragmentHost, otherwise this cast throws ClassCastException.
    snowflakeFragment = ((ConsumptionSnowflakeFragmentHost) context).getFragment();
    SnowflakeProfileAlbumHeader header = new SnowflakeProfileAlbumHeader(context);
    header.setHeaderTitle(title);

    // The gallery source is fixed to TIMELINE_PHOTOS_OF_USER whatever the event, and the header
    // built above carries the event's title.
    snowflakeFragment.showGallery(photoSource, controller, null, header, photoId,
        PhotoLoggingConstants.FullscreenGallerySource.TIMELINE_PHOTOS_OF_USER);
  }
}
