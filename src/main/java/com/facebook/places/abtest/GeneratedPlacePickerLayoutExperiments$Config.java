/*
 * Wraps a QuickExperimentParameters object for the place picker layout experiment, and the
 * constructor only stores it.
 */
package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * Each getter reads the experiment parameters when called.
 */
@Immutable
public class GeneratedPlacePickerLayoutExperiments$Config {
  /**
   * Kept whole rather than read into separate fields.
   */
  private final QuickExperimentParameters parameters;

  GeneratedPlacePickerLayoutExperiments$Config(QuickExperimentParameters parameters, byte unused) {
    this.parameters = parameters;
  }
}
