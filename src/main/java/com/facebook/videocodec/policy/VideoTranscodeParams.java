package com.facebook.videocodec.policy;

import android.graphics.RectF;

import com.facebook.video.engine.VideoDataSource$VideoMirroringMode;

/**
 * How to transcode one video: the source's size and rotation, the output's size and rotation,
 * the part of the source to keep (in fractions of its upright size), mirroring, and the output's
 * duration, frame rate and key-frame interval.
 */
public class VideoTranscodeParams {
  public final int sourceWidth;
  public final int sourceHeight;
  public final int sourceRotationDegrees;
  public final int outputWidth;
  public final int outputHeight;
  public final int outputRotationDegrees;
  public final RectF cropRect;
  public final VideoDataSource$VideoMirroringMode mirroringMode;
  public final int durationMs;
  public final int frameRate;
  public final int iFrameInterval;

  public VideoTranscodeParams(
      int sourceWidth,
      int sourceHeight,
      int sourceRotationDegrees,
      int outputWidth,
      int outputHeight,
      int outputRotationDegrees,
      RectF cropRect,
      VideoDataSource$VideoMirroringMode mirroringMode,
      int durationMs,
      int frameRate,
      int iFrameInterval) {
    this.sourceWidth = sourceWidth;
    this.sourceHeight = sourceHeight;
    this.sourceRotationDegrees = sourceRotationDegrees;
    this.outputWidth = outputWidth;
    this.outputHeight = outputHeight;
    this.outputRotationDegrees = outputRotationDegrees;
    this.cropRect = cropRect;
    this.mirroringMode = mirroringMode;
    this.durationMs = durationMs;
    this.frameRate = frameRate;
    this.iFrameInterval = iFrameInterval;
  }
}
