package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The experiment values read once when the config is made.
 */
@Immutable
public class PlacePickerQuickRowsExperiment$Config {
  public final boolean cityIconEnabled;

  PlacePickerQuickRowsExperiment$Config(boolean cityIconEnabled, byte unused) {
    this.cityIconEnabled = cityIconEnabled;
  }
}
