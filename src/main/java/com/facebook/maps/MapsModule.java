package com.facebook.maps;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.maps.abtest.MapsModuleQuickExperimentSpecificationHolder;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class MapsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  bindMulti(QuickExperimentSpecificationHolder.class).add(MapsModuleQuickExperimentSpecificationHolder.class);
  }
}
