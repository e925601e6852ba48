package com.facebook.push.c2dm;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.push.c2dm.qe.GcmQuickExperimentSpecificationHolder;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class C2DMPushModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  bindMulti(QuickExperimentSpecificationHolder.class).add(GcmQuickExperimentSpecificationHolder.class);
  }
}
