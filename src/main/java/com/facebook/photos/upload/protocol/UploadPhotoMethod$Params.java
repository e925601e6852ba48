package com.facebook.photos.upload.protocol;

import java.io.File;

import javax.annotation.Nullable;

/**
 * One photo file to send to a target's photos; unpublished when a later step publishes it,
 * otherwise with its caption, audience and tagged people (their ids, comma-separated).
 */
public class UploadPhotoMethod$Params {
  public final File file;
  public final long targetId;
  public final boolean published;
  @Nullable public final String caption;
  @Nullable public final String privacy;
  @Nullable public final String tags;

  public UploadPhotoMethod$Params(
      File file,
      long targetId,
      boolean published,
      @Nullable String caption,
      @Nullable String privacy,
      @Nullable String tags) {
    this.file = file;
    this.targetId = targetId;
    this.published = published;
    this.caption = caption;
    this.privacy = privacy;
    this.tags = tags;
  }
}
