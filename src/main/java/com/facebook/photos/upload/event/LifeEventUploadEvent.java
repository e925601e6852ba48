package com.facebook.photos.upload.event;

import com.facebook.composer.publish.common.PublishPostParams;
import com.facebook.photos.upload.operation.UploadOperation;

import javax.annotation.Nullable;

/**
 * The upload of a life event post reported back: with the params it was published with and, once
 * it succeeded, the id of the story it made.
 */
public class LifeEventUploadEvent extends BaseMediaUploadEvent {
  @Nullable private final PublishPostParams publishParams;
  @Nullable private final String storyId;

  public LifeEventUploadEvent(
      UploadOperation uploadOperation,
      BaseMediaUploadEvent$Status status,
      @Nullable PublishPostParams publishParams,
      @Nullable String storyId) {
    super(uploadOperation, status, -1);
    this.publishParams = publishParams;
    this.storyId = storyId;
  }

  @Nullable
  public PublishPostParams getPublishParams() {
    return publishParams;
  }

  @Nullable
  public String getStoryId() {
    return storyId;
  }
}
