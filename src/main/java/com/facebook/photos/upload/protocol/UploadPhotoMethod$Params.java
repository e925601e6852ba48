package com.facebook.photos.upload.protocol;

import java.io.File;

import javax.annotation.Nullable;

/**
 * One photo file to send to a target's photos; unpublished when a later step publishes it,
 * otherwise with its caption, audience, tagged people (their ids, comma-separated), the place
 * checked in at (its page id, 0 for none) and the minutiae's activity and object ids.
 */
public class UploadPhotoMethod$Params {
  public final File file;
  public final long targetId;
  public final boolean published;
  @Nullable public final String caption;
  @Nullable public final String privacy;
  @Nullable public final String tags;
  public final long placeId;
  @Nullable public final String minutiaeActivityId;
  @Nullable public final String minutiaeObjectId;

  public UploadPhotoMethod$Params(
      File file,
      long targetId,
      boolean published,
      @Nullable String caption,
      @Nullable String privacy,
      @Nullable String tags,
      long placeId,
      @Nullable String minutiaeActivityId,
      @Nullable String minutiaeObjectId) {
    this.file = file;
    this.targetId = targetId;
    this.published = published;
    this.caption = caption;
    this.privacy = privacy;
    this.tags = tags;
    this.placeId = placeId;
    this.minutiaeActivityId = minutiaeActivityId;
    this.minutiaeObjectId = minutiaeObjectId;
  }
}
