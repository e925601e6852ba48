package com.facebook.photos.upload.protocol;

import java.io.File;

import javax.annotation.Nullable;

/**
 * One photo file to send to a target's photos; unpublished when a later step publishes it.
 */
public class UploadPhotoMethod$Params {
  public final File file;
  public final long targetId;
  public final boolean published;
  @Nullable public final String caption;

  public UploadPhotoMethod$Params(
      File file, long targetId, boolean published, @Nullable String caption) {
    this.file = file;
    this.targetId = targetId;
    this.published = published;
    this.caption = caption;
  }
}
