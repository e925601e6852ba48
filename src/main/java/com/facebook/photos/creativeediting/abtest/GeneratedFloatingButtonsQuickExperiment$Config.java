/*
 * Keeps the parameters passed to its package-private constructor in a final field; the constructor
 * ignores its byte argument, and only this package can call it.
 */
package com.facebook.photos.creativeediting.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * Each getter reads the experiment parameters when called.
 */
@Immutable
public class GeneratedFloatingButtonsQuickExperiment$Config {
  private final QuickExperimentParameters parameters;

  GeneratedFloatingButtonsQuickExperiment$Config(QuickExperimentParameters parameters, byte unused) {
    this.parameters = parameters;
  }
}
