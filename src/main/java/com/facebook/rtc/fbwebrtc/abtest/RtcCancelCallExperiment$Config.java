package com.facebook.rtc.fbwebrtc.abtest;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Holds the raw "cancel_threshold_sec" value; null when the group has none.
 */
@Immutable
public class RtcCancelCallExperiment$Config {
  @Nullable public final String cancelThresholdSec;

  RtcCancelCallExperiment$Config(@Nullable String cancelThresholdSec) {
    this.cancelThresholdSec = cancelThresholdSec;
  }
}
