package com.facebook.messaging.media.upload;

import com.facebook.fbservice.service.OperationType;

/**
 * The operations of the media upload queues: sending a message's media, and making the smaller
 * copy of a photo or the trimmed copy of a video that is sent in its place.
 */
public class MediaUploadOperationTypes {
  public static final OperationType MEDIA_UPLOAD = new OperationType("media_upload");
  public static final OperationType PHOTO_RESIZE = new OperationType("photo_resize");
  public static final OperationType VIDEO_RESIZE = new OperationType("video_resize");

  /** The key of the MediaResource in each operation's params. */
  public static final String PARAM_MEDIA_RESOURCE = "mediaResource";

  private MediaUploadOperationTypes() {
  }
}
