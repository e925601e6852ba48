package com.facebook.ffmpeg;

import javax.inject.Inject;

/**
 * Makes a muxer that writes a file; call {@link FFMpegMediaMuxer#initialize()} on it to create the
 * file.
 */
public class FFMpegMediaMuxerProvider {
  @Inject
  public FFMpegMediaMuxerProvider() {
  }

  public FFMpegMediaMuxer create(String path) {
    return new FFMpegMediaMuxer(path);
  }
}
