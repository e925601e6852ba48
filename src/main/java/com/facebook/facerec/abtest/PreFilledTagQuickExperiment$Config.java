package com.facebook.facerec.abtest;

/**
 * Whether tags are pre-filled from recognised faces, and whether photos are tagged
 * automatically.
 */
public class PreFilledTagQuickExperiment$Config {
  public final boolean preFillEnabled;
  public final boolean autoTagEnabled;

  public PreFilledTagQuickExperiment$Config(boolean preFillEnabled, boolean autoTagEnabled) {
    this.preFillEnabled = preFillEnabled;
    this.autoTagEnabled = autoTagEnabled;
  }
}
