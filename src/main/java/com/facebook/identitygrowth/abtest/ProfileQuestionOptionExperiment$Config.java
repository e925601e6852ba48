package com.facebook.identitygrowth.abtest;

/** Which answer options profile questions offer besides free text. */
public class ProfileQuestionOptionExperiment$Config {
  public final boolean showPredefinedOptions;
  public final boolean showSecondaryOptions;

  public ProfileQuestionOptionExperiment$Config(
      boolean showPredefinedOptions, boolean showSecondaryOptions) {
    this.showPredefinedOptions = showPredefinedOptions;
    this.showSecondaryOptions = showSecondaryOptions;
  }
}
