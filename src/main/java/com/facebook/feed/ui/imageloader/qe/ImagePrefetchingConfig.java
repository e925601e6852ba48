package com.facebook.feed.ui.imageloader.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * How many images of each priority the feed prefetches: one set of counts by default and one for
 * when the device condition holds. A count the experiment does not set is 0, so nothing of that
 * priority is prefetched.
 */
@Immutable
public class ImagePrefetchingConfig {
  public final int defaultPrimaryCount;
  public final int defaultSecondaryCount;
  public final int defaultTertiaryCount;
  public final int defaultQuaternaryCount;
  public final int conditionPrimaryCount;
  public final int conditionSecondaryCount;
  public final int conditionTertiaryCount;
  public final int conditionQuaternaryCount;

  ImagePrefetchingConfig(
      int defaultPrimaryCount,
      int defaultSecondaryCount,
      int defaultTertiaryCount,
      int defaultQuaternaryCount,
      int conditionPrimaryCount,
      int conditionSecondaryCount,
      int conditionTertiaryCount,
      int conditionQuaternaryCount) {
    this.defaultPrimaryCount = defaultPrimaryCount;
    this.defaultSecondaryCount = defaultSecondaryCount;
    this.defaultTertiaryCount = defaultTertiaryCount;
    this.defaultQuaternaryCount = defaultQuaternaryCount;
    this.conditionPrimaryCount = conditionPrimaryCount;
    this.conditionSecondaryCount = conditionSecondaryCount;
    this.conditionTertiaryCount = conditionTertiaryCount;
    this.conditionQuaternaryCount = conditionQuaternaryCount;
  }

  public static ImagePrefetchingConfig fromParameters(QuickExperimentParameters params) {
    return new ImagePrefetchingConfig(
        params.getInt("default_primary_count", 0),
        params.getInt("default_secondary_count", 0),
        params.getInt("default_tertiary_count", 0),
        params.getInt("default_quaternary_count", 0),
        params.getInt("condition_primary_count", 0),
        params.getInt("condition_secondary_count", 0),
        params.getInt("condition_tertiary_count", 0),
        params.getInt("condition_quaternary_count", 0));
  }
}
