package com.facebook.ffmpeg;

import android.annotation.TargetApi;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Writes tracks of samples to an MP4 file. {@link #initialize()} creates the file; tracks are
 * added before {@link #start()}; {@link #stop()} finishes the file.
 *
 * A stream may still be given its orientation after start() and before its first sample: the file
 * is begun only when the first sample is written.
 */
@TargetApi(18)
public class FFMpegMediaMuxer {
  private final String path;
  @Nullable private MediaMuxer muxer;
  private boolean started;
  private boolean fileBegun;

  public FFMpegMediaMuxer(String path) {
    this.path = path;
  }

  public FFMpegMediaMuxer initialize() throws IOException {
    muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    return this;
  }

  public FFMpegAVStream addTrack(MediaFormat mediaFormat) {
    return new FFMpegAVStream(this, getMuxer().addTrack(mediaFormat));
  }

  public void start() {
    started = true;
  }

  /** Finishes the file, if any sample was written, and frees the muxer. */
  public void stop() {
    if (muxer == null) {
      return;
    }
    try {
      if (fileBegun) {
        muxer.stop();
      }
    } finally {
      muxer.release();
      muxer = null;
    }
  }

  void setOrientationHint(int degrees) {
    getMuxer().setOrientationHint(degrees);
  }

  /** The muxer, with the file begun: only after start(). */
  MediaMuxer getStartedMuxer() {
    if (!started) {
      throw new IllegalStateException("Samples are written only after start()");
    }
    if (!fileBegun) {
      getMuxer().start();
      fileBegun = true;
    }
    return getMuxer();
  }

  private MediaMuxer getMuxer() {
    if (muxer == null) {
      throw new IllegalStateException("The muxer is not initialized, or it was stopped");
    }
    return muxer;
  }
}
