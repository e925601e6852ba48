/*
 * Immutable holder for launchSnowflake's inputs, with every field final and set once by the
 * constructor.
 */
package com.facebook.timeline.header.controllers;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.photos.photogallery.photoviewcontrollers.NestedViewPhotoViewController;
import com.facebook.timeline.event.TimelineHeaderEvent;

/**
 * Fired to open a photo in a consumption snowflake.
 */
public class TimelineHeaderImagesEvents$LaunchSnowflakeEvent extends TimelineHeaderEvent {
  /**
   * The ids are primitive longs, so they cannot be null; the controller receives them boxed as
   * Long and unboxes them again with longValue.
   */
  private final long photoId;
  private final long albumId;
  private final NestedViewPhotoViewController controller;
  private final CallerContext callerContext;
  /**
   * Becomes the header title of the snowflake view that the controller opens.
   */
  private final String title;

  public TimelineHeaderImagesEvents$LaunchSnowflakeEvent(
      long photoId,
      long albumId,
      NestedViewPhotoViewController controller,
      CallerContext callerContext,
      String title) {
    this.photoId = photoId;
    this.albumId = albumId;
    this.controller = controller;
    this.callerContext = callerContext;
    this.title = title;
  }

  public final long getPhotoId() {
    return photoId;
  }

  public final long getAlbumId() {
    return albumId;
  }

  public final CallerContext getCallerContext() {
    return callerContext;
  }

  public final NestedViewPhotoViewController getController() {
    return controller;
  }

  public final String getTitle() {
    return title;
  }
}
