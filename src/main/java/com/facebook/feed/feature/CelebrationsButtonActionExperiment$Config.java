package com.facebook.feed.feature;

import javax.annotation.concurrent.Immutable;

/**
 * Whether the celebrations unit hides or shows the selfie button.
 */
@Immutable
public class CelebrationsButtonActionExperiment$Config {
  public final boolean hideOrShowSelfieButton;

  CelebrationsButtonActionExperiment$Config(boolean hideOrShowSelfieButton) {
    this.hideOrShowSelfieButton = hideOrShowSelfieButton;
  }
}
