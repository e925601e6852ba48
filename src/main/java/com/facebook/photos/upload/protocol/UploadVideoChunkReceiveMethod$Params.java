package com.facebook.photos.upload.protocol;

import java.io.File;

/**
 * One chunk of a chunked video upload: the bytes from startOffset up to endOffset of the file.
 */
public class UploadVideoChunkReceiveMethod$Params {
  public final long targetId;
  public final String sessionId;
  public final File file;
  public final long startOffset;
  public final long endOffset;

  public UploadVideoChunkReceiveMethod$Params(
      long targetId, String sessionId, File file, long startOffset, long endOffset) {
    this.targetId = targetId;
    this.sessionId = sessionId;
    this.file = file;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }
}
