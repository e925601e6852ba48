/*
 * Injector factory returning a new GcmTokenRefreshExperiment from each get call, since that
 * experiment's constructor needs no dependencies.
 */
package com.facebook.push.c2dm.qe;

import com.facebook.inject.AbstractProvider;

public final class GcmTokenRefreshExperimentAutoProvider extends AbstractProvider<GcmTokenRefreshExperiment> {
  @Override
  public GcmTokenRefreshExperiment get() {
    return create();
  }

  public GcmTokenRefreshExperiment create() {
    return new GcmTokenRefreshExperiment();
  }
}
