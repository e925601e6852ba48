package com.facebook.ffmpeg;

import javax.inject.Inject;

/**
 * Makes a demuxer for a file; call {@link FFMpegMediaDemuxer#initialize()} on it to open the file.
 */
public class FFMpegMediaDemuxerProvider {
  @Inject
  public FFMpegMediaDemuxerProvider() {
  }

  public FFMpegMediaDemuxer create(String path) {
    return new FFMpegMediaDemuxer(path);
  }
}
