package com.facebook.composer.minutiae.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether the minutiae picker opens with its search bar.
 */
@Immutable
public class MinutiaeInitialSearchBarQuickExperiment$Config {
  public final boolean initialSearchBarEnabled;

  MinutiaeInitialSearchBarQuickExperiment$Config(boolean initialSearchBarEnabled) {
    this.initialSearchBarEnabled = initialSearchBarEnabled;
  }
}
