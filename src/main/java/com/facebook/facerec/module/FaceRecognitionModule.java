package com.facebook.facerec.module;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.facerec.abtest.PreFilledTagQuickExperimentSpecificationHolder;
import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it registers the pre-filled tag
 * experiment.
 */
public class FaceRecognitionModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(QuickExperimentSpecificationHolder.class)
        .add(PreFilledTagQuickExperimentSpecificationHolder.class);
  }
}
