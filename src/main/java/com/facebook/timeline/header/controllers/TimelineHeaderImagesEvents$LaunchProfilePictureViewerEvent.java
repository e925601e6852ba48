package com.facebook.timeline.header.controllers;

import com.facebook.timeline.event.TimelineHeaderEvent;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.annotation.Nullable;

/**
 * Opens the profile picture, by its photo id, in the photo viewer; the image already shown is
 * passed along so the viewer can start from it.
 */
public class TimelineHeaderImagesEvents$LaunchProfilePictureViewerEvent extends TimelineHeaderEvent {
  private final String photoId;
  @Nullable private final FetchImageParams fetchImageParams;

  public TimelineHeaderImagesEvents$LaunchProfilePictureViewerEvent(
      String photoId, @Nullable FetchImageParams fetchImageParams) {
    this.photoId = photoId;
    this.fetchImageParams = fetchImageParams;
  }

  public final String getPhotoId() {
    return photoId;
  }

  @Nullable
  public final FetchImageParams getFetchImageParams() {
    return fetchImageParams;
  }
}
