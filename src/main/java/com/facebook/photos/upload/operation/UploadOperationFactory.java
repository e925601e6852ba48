package com.facebook.photos.upload.operation;

import android.graphics.PointF;
import android.os.Bundle;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.upload.protocol.PhotoPublisher;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Makes the upload operations of the single-photo flows (a new profile picture, a new cover
 * photo), of a page's menu photos and of the composer's posts with photos.
 */
public class UploadOperationFactory {
  /** Extras of a cover photo: the focus point, as fractions of the width and height. */
  public static final String EXTRA_FOCUS_X = "focus_x";
  public static final String EXTRA_FOCUS_Y = "focus_y";
  /** The user id of the viewer the upload is made as. */
  public static final String EXTRA_ACTOR_ID = "actor_id";

  private final Clock clock;

  @Inject
  public UploadOperationFactory(Clock clock) {
    this.clock = clock;
  }

  public static UploadOperationFactory getInstance(InjectorLike injector) {
    return new UploadOperationFactory((Clock) SystemClockMethodAutoProvider.getInstance(injector));
  }

  public UploadOperation createProfilePicUploadOperation(
      ViewerContext viewerContext, String filePath, String sessionId) {
    Bundle extras = new Bundle();
    extras.putString(EXTRA_ACTOR_ID, viewerContext.getUserId());
    return new UploadOperation(
        sessionId,
        sessionId,
        Long.parseLong(viewerContext.getUserId()),
        UploadOperation$Type.PROFILE_PIC,
        1,
        false,
        true,
        true,
        clock.now(),
        ImmutableList.of(filePath),
        extras);
  }

  public UploadOperation createCoverPhotoUploadOperation(
      ViewerContext viewerContext,
      PhotoItem photoItem,
      long targetId,
      PointF focusPoint,
      String sessionId) {
    Bundle extras = new Bundle();
    extras.putString(EXTRA_ACTOR_ID, viewerContext.getUserId());
    if (focusPoint != null) {
      extras.putFloat(EXTRA_FOCUS_X, focusPoint.x);
      extras.putFloat(EXTRA_FOCUS_Y, focusPoint.y);
    }
    return new UploadOperation(
        sessionId,
        sessionId,
        targetId,
        UploadOperation$Type.COVER_PHOTO,
        1,
        false,
        true,
        true,
        clock.now(),
        ImmutableList.of(photoItem.getPath()),
        extras);
  }

  /**
   * The photos of a post, with its text, audience (the privacy option's JSON), the ids of the
   * people tagged (comma-separated), the place checked in at (its page id, 0 for none) and the
   * minutiae's activity and object ids; a target of 0 is the viewer's own timeline.
   */
  public UploadOperation createPhotoUploadOperation(
      long targetId,
      List<String> filePaths,
      @Nullable String message,
      @Nullable String privacy,
      @Nullable String tags,
      long placeId,
      @Nullable String minutiaeActivityId,
      @Nullable String minutiaeObjectId,
      String sessionId) {
    Bundle extras = new Bundle();
    extras.putString(PhotoPublisher.EXTRA_MESSAGE, message);
    extras.putString(PhotoPublisher.EXTRA_PRIVACY, privacy);
    extras.putString(PhotoPublisher.EXTRA_TAGS, tags);
    extras.putLong(PhotoPublisher.EXTRA_PLACE, placeId);
    extras.putString(PhotoPublisher.EXTRA_MINUTIAE_ACTIVITY, minutiaeActivityId);
    extras.putString(PhotoPublisher.EXTRA_MINUTIAE_OBJECT, minutiaeObjectId);
    return new UploadOperation(
        sessionId,
        sessionId,
        targetId,
        UploadOperation$Type.PHOTO,
        filePaths.size(),
        false,
        true,
        true,
        clock.now(),
        filePaths,
        extras);
  }

  public UploadOperation createMenuPhotoUploadOperation(
      long pageId, List<String> filePaths, String sessionId) {
    return new UploadOperation(
        sessionId,
        sessionId,
        pageId,
        UploadOperation$Type.MENU_PHOTO,
        filePaths.size(),
        false,
        true,
        true,
        clock.now(),
        filePaths,
        new Bundle());
  }
}
