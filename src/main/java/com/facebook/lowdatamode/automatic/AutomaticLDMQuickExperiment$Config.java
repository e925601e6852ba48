/*
 * Holds the automatic low data mode experiment's values as final primitives, which
 * AutomaticLDMQuickExperiment.getConfig fills in constructor order: three bandwidth bounds, an
 * image quality switch with one level per bandwidth range, one prefetch level per range, then the
 * logging switch and interval.
 */
package com.facebook.lowdatamode.automatic;

import javax.annotation.concurrent.Immutable;

/**
 * Bandwidths are in kbps and meant to rise: veryLow <= low <= normal. The logging interval is in
 * milliseconds of the monotonic clock.
 */
@Immutable
public class AutomaticLDMQuickExperiment$Config {
  public final double veryLowBandwidth;
  public final double lowBandwidth;
  public final double normalBandwidth;
  public final boolean imageQualityEnabled;
  public final int imageQualityVeryLowBandwidth;
  public final int imageQualityLowBandwidth;
  public final int imageQualityNormalBandwidth;
  public final int imagePrefetchVeryLowBandwidth;
  public final int imagePrefetchLowBandwidth;
  public final int imagePrefetchNormalBandwidth;
  public final boolean loggingEnabled;
  /**
   * Zero when the experiment sets no interval.
   */
  public final long loggingInterval;

  /**
   * Takes its twelve values by position, so neighbours of the same type, such as the three
   * bandwidths or the six ints, can be swapped without a compile error; nothing here checks that
   * the bandwidths ascend.
   */
  public AutomaticLDMQuickExperiment$Config(
      double veryLowBandwidth,
      double lowBandwidth,
      double normalBandwidth,
      boolean imageQualityEnabled,
      int imageQualityVeryLowBandwidth,
      int imageQualityLowBandwidth,
      int imageQualityNormalBandwidth,
      int imagePrefetchVeryLowBandwidth,
      int imagePrefetchLowBandwidth,
      int imagePrefetchNormalBandwidth,
      boolean loggingEnabled,
      long loggingInterval) {
    this.veryLowBandwidth = veryLowBandwidth;
    this.lowBandwidth = lowBandwidth;
    this.normalBandwidth = normalBandwidth;
    this.imageQualityEnabled = imageQualityEnabled;
    this.imageQualityVeryLowBandwidth = imageQualityVeryLowBandwidth;
    this.imageQualityLowBandwidth = imageQualityLowBandwidth;
    this.imageQualityNormalBandwidth = imageQualityNormalBandwidth;
    this.imagePrefetchVeryLowBandwidth = imagePrefetchVeryLowBandwidth;
    this.imagePrefetchLowBandwidth = imagePrefetchLowBandwidth;
    this.imagePrefetchNormalBandwidth = imagePrefetchNormalBandwidth;
    this.loggingEnabled = loggingEnabled;
    this.loggingInterval = loggingInterval;
  }
}
