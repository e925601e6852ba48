package com.facebook.photos.upload.protocol;

import java.io.File;

import javax.annotation.Nullable;

/**
 * A video file to post to a target, with its description.
 */
public class UploadVideoMethod$Params {
  public final File file;
  public final long targetId;
  @Nullable public final String description;

  public UploadVideoMethod$Params(File file, long targetId, @Nullable String description) {
    this.file = file;
    this.targetId = targetId;
    this.description = description;
  }
}
