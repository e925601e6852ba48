/*
 * Injector factory that returns a freshly constructed GcmQuickExperimentSpecificationHolder on
 * each get call; the holder takes no dependencies.
 */
package com.facebook.push.c2dm.qe;

import com.facebook.inject.AbstractProvider;

public final class GcmQuickExperimentSpecificationHolderAutoProvider extends AbstractProvider<GcmQuickExperimentSpecificationHolder> {
  @Override
  public GcmQuickExperimentSpecificationHolder get() {
    return create();
  }

  public GcmQuickExperimentSpecificationHolder create() {
    return new GcmQuickExperimentSpecificationHolder();
  }
}
