package com.facebook.photos.upload.protocol;

/**
 * The session the server opened for a chunked video upload, and the byte range it wants first.
 */
public class UploadVideoChunkStartMethod$Result {
  public final String sessionId;
  public final String videoId;
  public final long startOffset;
  public final long endOffset;

  public UploadVideoChunkStartMethod$Result(
      String sessionId, String videoId, long startOffset, long endOffset) {
    this.sessionId = sessionId;
    this.videoId = videoId;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }
}
