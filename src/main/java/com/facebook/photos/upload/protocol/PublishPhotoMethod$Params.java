package com.facebook.photos.upload.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The post that publishes photos already sent unpublished: its target, photos and text.
 */
public class PublishPhotoMethod$Params {
  public final long targetId;
  public final ImmutableList<String> photoIds;
  @Nullable public final String message;

  public PublishPhotoMethod$Params(
      long targetId, ImmutableList<String> photoIds, @Nullable String message) {
    this.targetId = targetId;
    this.photoIds = photoIds;
    this.message = message;
  }
}
