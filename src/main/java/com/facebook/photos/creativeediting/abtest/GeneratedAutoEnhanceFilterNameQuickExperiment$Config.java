/*
 * Keeps the experiment parameters it was made with in a final field; only code in this package can
 * construct it, and the byte argument is never read.
 */
package com.facebook.photos.creativeediting.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * Each getter reads the experiment parameters when called.
 */
@Immutable
public class GeneratedAutoEnhanceFilterNameQuickExperiment$Config {
  private final QuickExperimentParameters parameters;

  GeneratedAutoEnhanceFilterNameQuickExperiment$Config(QuickExperimentParameters parameters, byte unused) {
    this.parameters = parameters;
  }
}
