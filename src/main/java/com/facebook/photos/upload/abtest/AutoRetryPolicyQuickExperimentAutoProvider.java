/*
 * Makes a new experiment per get(); the class has no fields, so instances are interchangeable.
 */
package com.facebook.photos.upload.abtest;

import com.facebook.inject.AbstractProvider;

public final class AutoRetryPolicyQuickExperimentAutoProvider
    extends AbstractProvider<AutoRetryPolicyQuickExperiment> {
  @Override
  public AutoRetryPolicyQuickExperiment get() {
    return new AutoRetryPolicyQuickExperiment();
  }
}
