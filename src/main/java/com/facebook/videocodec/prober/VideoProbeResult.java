package com.facebook.videocodec.prober;

import javax.annotation.Nullable;

/**
 * What probing a video file found: the MIME type of its audio track, or null when it has none.
 */
public class VideoProbeResult {
  @Nullable public final String audioMimeType;

  public VideoProbeResult() {
    this(null);
  }

  public VideoProbeResult(@Nullable String audioMimeType) {
    this.audioMimeType = audioMimeType;
  }
}
