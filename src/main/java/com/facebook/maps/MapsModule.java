package com.facebook.maps;

import com.facebook.config.background.ConfigurationComponent;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.maps.abtest.MapsModuleQuickExperimentSpecificationHolder;
import com.facebook.maps.config.MapConfigConfigurationComponent;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class MapsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  bindMulti(QuickExperimentSpecificationHolder.class).add(MapsModuleQuickExperimentSpecificationHolder.class);
  bindMulti(ConfigurationComponent.class).add(MapConfigConfigurationComponent.class);
  }
}
