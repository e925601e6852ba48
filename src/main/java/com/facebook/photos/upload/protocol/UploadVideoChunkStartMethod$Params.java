package com.facebook.photos.upload.protocol;

/**
 * The start of a chunked video upload: the target and the whole file's size.
 */
public class UploadVideoChunkStartMethod$Params {
  public final long targetId;
  public final long fileSize;

  public UploadVideoChunkStartMethod$Params(long targetId, long fileSize) {
    this.targetId = targetId;
    this.fileSize = fileSize;
  }
}
