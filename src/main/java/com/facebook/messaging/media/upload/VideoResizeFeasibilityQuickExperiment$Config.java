/*
 * Holds the thresholds that decide whether a video is transcoded, whether it may skip transcoding,
 * and whether it may still be uploaded when transcoding fails. Every field is final and set once
 * by the package-private constructor. Nothing here validates the values or checks how they relate
 * to each other.
 */
package com.facebook.messaging.media.upload;

import javax.annotation.concurrent.Immutable;

/**
 * When a video may skip transcoding or be sent untranscoded; sizes are in bytes.
 */
@Immutable
public class VideoResizeFeasibilityQuickExperiment$Config {
  public final boolean canSkipTranscoding;
  public final long minFileSizeForTranscoding;
  public final long maxFileSizeForSkippingTranscoding;
  public final int maxDimensionForSkippingTranscoding;
  public final boolean canUploadOnTranscodeFailure;
  public final long maxFileSizeToUploadOnTranscodeFailure;
  public final long maxFileSizeToUploadOnWifiOnTranscodeFailure;
  /**
   * An int ratio, and no range is enforced on it here.
   */
  public final int minCompressionRatioForTranscoding;
  /**
   * A count, and nothing here rejects zero or negative values.
   */
  public final int maxNumTranscodingAttempts;

  /**
   * The argument order follows the field order. Because the two long failure-upload limits sit
   * next to each other, passing them in swapped order would still compile.
   */
  VideoResizeFeasibilityQuickExperiment$Config(
      boolean canSkipTranscoding,
      long minFileSizeForTranscoding,
      long maxFileSizeForSkippingTranscoding,
      int maxDimensionForSkippingTranscoding,
      boolean canUploadOnTranscodeFailure,
      long maxFileSizeToUploadOnTranscodeFailure,
      long maxFileSizeToUploadOnWifiOnTranscodeFailure,
      int minCompressionRatioForTranscoding,
      int maxNumTranscodingAttempts) {
    this.canSkipTranscoding = canSkipTranscoding;
    this.minFileSizeForTranscoding = minFileSizeForTranscoding;
    this.maxFileSizeForSkippingTranscoding = maxFileSizeForSkippingTranscoding;
    this.maxDimensionForSkippingTranscoding = maxDimensionForSkippingTranscoding;
    this.canUploadOnTranscodeFailure = canUploadOnTranscodeFailure;
    this.maxFileSizeToUploadOnTranscodeFailure = maxFileSizeToUploadOnTranscodeFailure;
    this.maxFileSizeToUploadOnWifiOnTranscodeFailure = maxFileSizeToUploadOnWifiOnTranscodeFailure;
    this.minCompressionRatioForTranscoding = minCompressionRatioForTranscoding;
    this.maxNumTranscodingAttempts = maxNumTranscodingAttempts;
  }
}
