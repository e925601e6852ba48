/*
 * Supplies ImagesQuickExperimentSpecificationHolder to the injector by delegating each get() to
 * its static getInstance, passing this provider as injector.
 */
package com.facebook.ui.images.abtest;

import com.facebook.inject.AbstractProvider;

public final class ImagesQuickExperimentSpecificationHolderAutoProvider extends AbstractProvider<ImagesQuickExperimentSpecificationHolder> {
  @Override
  public ImagesQuickExperimentSpecificationHolder get() {
    return ImagesQuickExperimentSpecificationHolder.getInstance(this);
  }
}
