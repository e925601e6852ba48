/*
 * Carries the newcomer selector settings, converting the raw display string to a DisplayMode in
 * the constructor, so an unknown value becomes HIDE.
 */
package com.facebook.composer.abtest;

public class NewcomerAudienceSelectorQuickExperiment$Config {
  public final NewcomerAudienceSelectorQuickExperiment$Config$DisplayMode displayMode;
  public final boolean isControl;

  public NewcomerAudienceSelectorQuickExperiment$Config(String displayMode, boolean isControl) {
    this.displayMode = NewcomerAudienceSelectorQuickExperiment$Config$DisplayMode.fromString(displayMode);
    this.isControl = isControl;
  }
}
