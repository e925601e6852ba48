package com.facebook.photos.upload.protocol;

import javax.annotation.Nullable;

/**
 * The end of a chunked video upload: the session whose chunks make the video, and its description.
 */
public class UploadVideoChunkPostMethod$Params {
  public final long targetId;
  public final String sessionId;
  @Nullable public final String description;

  public UploadVideoChunkPostMethod$Params(
      long targetId, String sessionId, @Nullable String description) {
    this.targetId = targetId;
    this.sessionId = sessionId;
    this.description = description;
  }
}
