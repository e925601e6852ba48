package com.facebook.privacy.abtest;

/** Whether the reshare privacy education is shown. */
public class ReshareEducationQuickExperiment$Config {
  public final boolean enabled;

  public ReshareEducationQuickExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
