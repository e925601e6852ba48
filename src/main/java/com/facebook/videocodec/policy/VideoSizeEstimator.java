package com.facebook.videocodec.policy;

import com.facebook.videocodec.base.VideoMetadata;

import javax.inject.Provider;

/**
 * Estimates how big a video (or a trimmed part of it) will be once sent. When the device can
 * transcode, the video is resized by the policy and encoded at a bit rate that follows the output
 * size and frame rate; otherwise the file is sent as it is, and a part of it weighs its share of
 * the file.
 */
public class VideoSizeEstimator {

  /** Bits the encoder spends on one output pixel of one frame. */
  static final float BITS_PER_PIXEL = 0.10f;
  /** The same with the smaller bit rate switched on. */
  static final float SMALLER_BITS_PER_PIXEL = 0.07f;
  /** The audio track, in bits per second. */
  static final int AUDIO_BIT_RATE = 64000;

  /**
   * The length and the estimated size of the video as it will be sent.
   */
  public static class Estimate {
    public final int durationMs;
    public final long estimatedSizeBytes;

    public Estimate(int durationMs, long estimatedSizeBytes) {
      this.durationMs = durationMs;
      this.estimatedSizeBytes = estimatedSizeBytes;
    }
  }

  private final VideoResizingPolicy policy;
  private final Provider<Boolean> isTranscodingSupported;
  private final Provider<Boolean> isUseSmallerBitrateEnabled;

  public VideoSizeEstimator(
      VideoResizingPolicy policy,
      Provider<Boolean> isTranscodingSupported,
      Provider<Boolean> isUseSmallerBitrateEnabled) {
    this.policy = policy;
    this.isTranscodingSupported = isTranscodingSupported;
    this.isUseSmallerBitrateEnabled = isUseSmallerBitrateEnabled;
  }

  /**
   * The estimate for the part of the video between startMs and endMs; a negative start means the
   * beginning and a negative end the end of the video.
   */
  public Estimate estimate(VideoMetadata metadata, int startMs, int endMs) {
    long start = startMs < 0 ? 0 : startMs;
    long end = endMs < 0 ? metadata.durationMs : Math.min(endMs, metadata.durationMs);
    int durationMs = (int) Math.max(0, end - start);
    return new Estimate(durationMs, estimateSizeBytes(metadata, durationMs));
  }

  /**
   * How long a part of the video may be kept under a limit of maxDurationMs: the limit, or the
   * whole video when it is shorter; 0 when the video's length is unknown.
   */
  public int computeMaxDurationMs(VideoMetadata metadata, int maxDurationMs) {
    if (metadata.durationMs <= 0) {
      return 0;
    }
    return (int) Math.min(maxDurationMs, metadata.durationMs);
  }

  /**
   * How long a part of the video may be kept so that its estimate stays within maxSizeBytes:
   * the whole video when it all fits, else the share of it the limit allows (the estimate grows
   * in step with the length); 0 when the video's length is unknown or there is no limit.
   */
  public int computeMaxDurationMsForSize(VideoMetadata metadata, long maxSizeBytes) {
    if (metadata.durationMs <= 0 || maxSizeBytes <= 0) {
      return 0;
    }
    long fullSizeBytes = estimateSizeBytes(metadata, (int) metadata.durationMs);
    if (fullSizeBytes <= maxSizeBytes) {
      return (int) metadata.durationMs;
    }
    return (int) (metadata.durationMs * maxSizeBytes / fullSizeBytes);
  }

  private long estimateSizeBytes(VideoMetadata metadata, int durationMs) {
    if (Boolean.TRUE.equals(isTranscodingSupported.get())) {
      VideoTranscodeParams params = policy.getTranscodeParams(
          metadata.width, metadata.height, metadata.rotationAngle);
      float bitsPerPixel = Boolean.TRUE.equals(isUseSmallerBitrateEnabled.get())
          ? SMALLER_BITS_PER_PIXEL
          : BITS_PER_PIXEL;
      double videoBitsPerSecond =
          (double) params.outputWidth * params.outputHeight * params.frameRate * bitsPerPixel;
      return (long) ((videoBitsPerSecond + AUDIO_BIT_RATE) * durationMs / 8000.0);
    }
    if (metadata.durationMs <= 0) {
      return metadata.sizeBytes;
    }
    return metadata.sizeBytes * durationMs / metadata.durationMs;
  }
}
