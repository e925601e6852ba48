package com.facebook.offlinemode.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name (the composer activity and UFI services
 * modules do): it registers the offline mode experiment.
 */
public class OfflineModeQEModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(QuickExperimentSpecificationHolder.class)
        .add(OfflineModeQuickExperimentSpecificationHolder.class);
  }
}
