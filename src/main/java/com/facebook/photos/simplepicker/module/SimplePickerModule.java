package com.facebook.photos.simplepicker.module;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.photos.mediapipe.abtest.SimplePickerMediaPipeQESpecificationHolder;
import com.facebook.photos.simplepicker.experiment.SimplePickerQuickExperimentSpecificationHolder;

/**
 * The module that the app's module list names for com.facebook.photos.simplepicker.module: it
 * registers the simple picker's experiments (and those of its media pipe).
 */
public class SimplePickerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(QuickExperimentSpecificationHolder.class)
        .add(SimplePickerQuickExperimentSpecificationHolder.class)
        .add(SimplePickerMediaPipeQESpecificationHolder.class);
  }
}
