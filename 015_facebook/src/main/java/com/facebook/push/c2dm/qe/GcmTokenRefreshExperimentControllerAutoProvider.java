/*
 * Injector factory that builds a new GcmTokenRefreshExperimentController on each get call, passing
 * it the quick experiment controller, the token refresh experiment instance and a Jackson
 * ObjectMapper pulled from the injector.
 */
package com.facebook.push.c2dm.qe;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class GcmTokenRefreshExperimentControllerAutoProvider extends AbstractProvider<GcmTokenRefreshExperimentController> {
  @Override
  public GcmTokenRefreshExperimentController get() {
    return create();
  }

  public GcmTokenRefreshExperimentController create() {
    return new GcmTokenRefreshExperimentController(
        getInstance(QuickExperimentController.class),
        getInstance(GcmTokenRefreshExperiment.class),
        getInstance(ObjectMapper.class));
  }
}
