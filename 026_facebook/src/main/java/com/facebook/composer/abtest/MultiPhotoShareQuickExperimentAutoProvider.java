/*
 * Returns a freshly built MultiPhotoShareQuickExperiment on every get call, using its no-argument
 * constructor and no injected dependencies.
 */
package com.facebook.composer.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated Provider for MultiPhotoShareQuickExperiment
 */
public final class MultiPhotoShareQuickExperimentAutoProvider extends AbstractProvider<MultiPhotoShareQuickExperiment> {
  @Override
  public MultiPhotoShareQuickExperiment get() {
    return new MultiPhotoShareQuickExperiment();
  }
}
