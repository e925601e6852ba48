/*
 * Immutable holder for everything launchMediaGallery needs: a photo id, an optional album id,
 * optional fetch image params, a gallery source and an optional animation provider. All five
 * fields are final and set once in the constructor, and each getter returns its field unchanged.
 */
package com.facebook.timeline.header.controllers;

import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParamProvider;
import com.facebook.timeline.event.TimelineHeaderEvent;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.annotation.Nullable;

/**
 * Fired to open a header image in the media gallery.
 */
public class TimelineHeaderImagesEvents$LaunchMediaGalleryEvent extends TimelineHeaderEvent {
  private final String photoId;
  /**
   * A null albumId makes the controller open a gallery holding only this photo instead of an
   * album.
   */
  private final String albumId;
  private final FetchImageParams fetchImageParams;
  private final PhotoLoggingConstants.FullscreenGallerySource fullscreenGallerySource;
  private final AnimationParamProvider animationParamProvider;

  public TimelineHeaderImagesEvents$LaunchMediaGalleryEvent(
      String photoId,
      @Nullable String albumId,
      @Nullable FetchImageParams fetchImageParams,
      PhotoLoggingConstants.FullscreenGallerySource fullscreenGallerySource,
      @Nullable AnimationParamProvider animationParamProvider) {
    this.photoId = photoId;
    this.albumId = albumId;
    this.fetchImageParams = fetchImageParams;
    this.fullscreenGallerySource = fullscreenGallerySource;
    this.animationParamProvider = animationParamProvider;
  }

  /**
   * Returns the id of the photo to open.
   */
  public final String getPhotoId() {
    return photoId;
  }

  @Nullable
  public final String getAlbumId() {
    return albumId;
  }

  /**
   * May return null, since the constructor accepts null for this argument.
   */
  public final FetchImageParams getFetchImageParams() {
    return fetchImageParams;
  }

  public final PhotoLoggingConstants.FullscreenGallerySource getFullscreenGallerySource() {
    return fullscreenGallerySource;
  }

  @Nullable
  public final AnimationParamProvider getAnimationParamProvider() {
    return animationParamProvider;
  }
}
