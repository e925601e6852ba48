package com.facebook.photos.upload.protocol;

import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.photos.upload.operation.UploadOperation;
import com.facebook.photos.upload.operation.UploadOperationFactory;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Publishes the photos an upload sent unpublished, as its kind wants: a new profile picture, a
 * new cover, a page's menu photos, or one post of all its photos.
 */
public class PhotoPublisher {
  /** The extra of an upload that holds the text of its post. */
  public static final String EXTRA_MESSAGE = "message";
  /** The extras of an upload that hold its post's audience and the ids of the people tagged. */
  public static final String EXTRA_PRIVACY = "privacy";
  public static final String EXTRA_TAGS = "tags";
  /** The extras of an upload that hold the place checked in at and the minutiae's ids. */
  public static final String EXTRA_PLACE = "place";
  public static final String EXTRA_MINUTIAE_ACTIVITY = "minutiae_activity_id";
  public static final String EXTRA_MINUTIAE_OBJECT = "minutiae_object_id";

  private final SingleMethodRunner singleMethodRunner;
  private final PublishPhotoMethod publishPhotoMethod;
  private final PublishProfilePicMethod publishProfilePicMethod;
  private final PublishCoverPhotoMethod publishCoverPhotoMethod;
  private final PublishMenuPhotosMethod publishMenuPhotosMethod;

  @Inject
  public PhotoPublisher(
      SingleMethodRunner singleMethodRunner,
      PublishPhotoMethod publishPhotoMethod,
      PublishProfilePicMethod publishProfilePicMethod,
      PublishCoverPhotoMethod publishCoverPhotoMethod,
      PublishMenuPhotosMethod publishMenuPhotosMethod) {
    this.singleMethodRunner = singleMethodRunner;
    this.publishPhotoMethod = publishPhotoMethod;
    this.publishProfilePicMethod = publishProfilePicMethod;
    this.publishCoverPhotoMethod = publishCoverPhotoMethod;
    this.publishMenuPhotosMethod = publishMenuPhotosMethod;
  }

  /**
   * @return the id of the post (or photo menu) made, or null for a profile picture or cover
   */
  @Nullable
  public String publish(UploadOperation operation, List<String> photoIds) throws Exception {
    switch (operation.getType()) {
      case PROFILE_PIC:
        singleMethodRunner.run(publishProfilePicMethod, photoIds.get(0));
        return null;
      case COVER_PHOTO:
        singleMethodRunner.run(publishCoverPhotoMethod, new PublishCoverPhotoMethod$Params(
            operation.getTargetId(),
            photoIds.get(0),
            operation.getExtras().getFloat(UploadOperationFactory.EXTRA_FOCUS_X, 0.5f),
            operation.getExtras().getFloat(UploadOperationFactory.EXTRA_FOCUS_Y, 0.5f)));
        return null;
      case MENU_PHOTO:
        return singleMethodRunner.run(publishMenuPhotosMethod, new PublishPhotoMethod$Params(
            operation.getTargetId(), ImmutableList.copyOf(photoIds), null, null, null, 0, null,
            null));
      default:
        return singleMethodRunner.run(publishPhotoMethod, new PublishPhotoMethod$Params(
            operation.getTargetId(),
            ImmutableList.copyOf(photoIds),
            operation.getExtras().getString(EXTRA_MESSAGE),
            operation.getExtras().getString(EXTRA_PRIVACY),
            operation.getExtras().getString(EXTRA_TAGS),
            operation.getExtras().getLong(EXTRA_PLACE),
            operation.getExtras().getString(EXTRA_MINUTIAE_ACTIVITY),
            operation.getExtras().getString(EXTRA_MINUTIAE_OBJECT)));
    }
  }
}
