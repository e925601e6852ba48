package com.facebook.sounds;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.sounds.fb4a.qe.SoundsQuickExperimentSpecificationHolder;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class SoundsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  bindMulti(QuickExperimentSpecificationHolder.class).add(SoundsQuickExperimentSpecificationHolder.class);
  }
}
