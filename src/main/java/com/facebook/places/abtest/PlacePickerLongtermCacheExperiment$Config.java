package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The experiment values read once when the config is made.
 */
@Immutable
public class PlacePickerLongtermCacheExperiment$Config {
  public final int similarityRadiusMeters;
  public final boolean isEnabled;

  PlacePickerLongtermCacheExperiment$Config(PlacePickerLongtermCacheExperiment experiment, int similarityRadiusMeters, boolean isEnabled, byte unused) {
    this.similarityRadiusMeters = similarityRadiusMeters;
    this.isEnabled = isEnabled;
  }
}
