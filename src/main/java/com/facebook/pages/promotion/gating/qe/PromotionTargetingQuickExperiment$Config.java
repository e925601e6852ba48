package com.facebook.pages.promotion.gating.qe;

import javax.annotation.concurrent.Immutable;

/**
 * Whether the audience of a boosted post may be targeted by interests, beside locations and age.
 */
@Immutable
public class PromotionTargetingQuickExperiment$Config {
  public final boolean interestTargetingEnabled;

  PromotionTargetingQuickExperiment$Config(boolean interestTargetingEnabled) {
    this.interestTargetingEnabled = interestTargetingEnabled;
  }
}
