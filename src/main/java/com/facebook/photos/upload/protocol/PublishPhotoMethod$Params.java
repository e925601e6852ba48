package com.facebook.photos.upload.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The post that publishes photos already sent unpublished: its target, photos, text, audience
 * (the privacy option's JSON) and the ids of the people tagged (comma-separated).
 */
public class PublishPhotoMethod$Params {
  public final long targetId;
  public final ImmutableList<String> photoIds;
  @Nullable public final String message;
  @Nullable public final String privacy;
  @Nullable public final String tags;

  public PublishPhotoMethod$Params(
      long targetId,
      ImmutableList<String> photoIds,
      @Nullable String message,
      @Nullable String privacy,
      @Nullable String tags) {
    this.targetId = targetId;
    this.photoIds = photoIds;
    this.message = message;
    this.privacy = privacy;
    this.tags = tags;
  }
}
