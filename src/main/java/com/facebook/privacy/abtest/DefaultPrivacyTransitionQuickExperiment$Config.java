package com.facebook.privacy.abtest;

/**
 * Whether the default privacy transition is shown: the experiment's "enabled" value read as a
 * {@link DefaultPrivacyTransitionQuickExperiment$Config$DefaultTransitionState}.
 */
public class DefaultPrivacyTransitionQuickExperiment$Config {
  public final DefaultPrivacyTransitionQuickExperiment$Config$DefaultTransitionState state;

  public DefaultPrivacyTransitionQuickExperiment$Config(String enabled) {
    this.state = DefaultPrivacyTransitionQuickExperiment$Config$DefaultTransitionState.fromString(enabled);
  }
}
