package com.facebook.photos.upload.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The post that publishes photos already sent unpublished: its target, photos, text, audience
 * (the privacy option's JSON), the ids of the people tagged (comma-separated), the place checked
 * in at (its page id, 0 for none) and the minutiae's activity and object ids.
 */
public class PublishPhotoMethod$Params {
  public final long targetId;
  public final ImmutableList<String> photoIds;
  @Nullable public final String message;
  @Nullable public final String privacy;
  @Nullable public final String tags;
  public final long placeId;
  @Nullable public final String minutiaeActivityId;
  @Nullable public final String minutiaeObjectId;

  public PublishPhotoMethod$Params(
      long targetId,
      ImmutableList<String> photoIds,
      @Nullable String message,
      @Nullable String privacy,
      @Nullable String tags,
      long placeId,
      @Nullable String minutiaeActivityId,
      @Nullable String minutiaeObjectId) {
    this.targetId = targetId;
    this.photoIds = photoIds;
    this.message = message;
    this.privacy = privacy;
    this.tags = tags;
    this.placeId = placeId;
    this.minutiaeActivityId = minutiaeActivityId;
    this.minutiaeObjectId = minutiaeObjectId;
  }
}
