package com.facebook.api.ufiservices.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The UFI service experiments, added to the set of experiments that the client knows.
 */
public class UfiServiceQeModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(QuickExperimentSpecificationHolder.class)
        .add(UfiServiceExperimentSpecificationHolder.class);
  }
}
