package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The experiment values read once when the config is made.
 */
@Immutable
public class PlacePickerPopupExperiment$Config {
  public final boolean enabled;
  public final int size;

  PlacePickerPopupExperiment$Config(boolean enabled, int size) {
    this.enabled = enabled;
    this.size = size;
  }
}
