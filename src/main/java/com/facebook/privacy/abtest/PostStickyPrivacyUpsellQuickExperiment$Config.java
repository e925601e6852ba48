package com.facebook.privacy.abtest;

/** Whether the privacy upsell is shown after a post with the sticky privacy. */
public class PostStickyPrivacyUpsellQuickExperiment$Config {
  public final boolean enabled;

  public PostStickyPrivacyUpsellQuickExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
