/*
 * Makes a new ImmediateRetryTimingQuickExperiment on each get(); its constructor takes nothing.
 */
package com.facebook.photos.upload.abtest;

import com.facebook.inject.AbstractProvider;

public final class ImmediateRetryTimingQuickExperimentAutoProvider
    extends AbstractProvider<ImmediateRetryTimingQuickExperiment> {
  @Override
  public ImmediateRetryTimingQuickExperiment get() {
    return new ImmediateRetryTimingQuickExperiment();
  }
}
