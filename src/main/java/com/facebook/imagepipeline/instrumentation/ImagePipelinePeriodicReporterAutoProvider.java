/*
 * Hands out the periodic reporter by calling its static getInstance with this provider as the
 * injector.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.inject.AbstractProvider;

public final class ImagePipelinePeriodicReporterAutoProvider
    extends AbstractProvider<ImagePipelinePeriodicReporter> {
  @Override
  public ImagePipelinePeriodicReporter get() {
    return ImagePipelinePeriodicReporter.getInstance(this);
  }
}
