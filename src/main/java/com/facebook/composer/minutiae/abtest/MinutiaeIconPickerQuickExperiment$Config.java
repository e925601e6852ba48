package com.facebook.composer.minutiae.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether the new icon picker is on.
 */
@Immutable
public class MinutiaeIconPickerQuickExperiment$Config {
  public final Boolean newVersionEnabled;

  MinutiaeIconPickerQuickExperiment$Config(Boolean newVersionEnabled) {
    this.newVersionEnabled = newVersionEnabled;
  }
}
