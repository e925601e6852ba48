/*
 * Builds an UnderwoodQuickExperimentManager from the injector's controller, experiment and
 * Resources on each get call; its constructor then reads the config and screen size right away.
 */
package com.facebook.composer.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated Provider for UnderwoodQuickExperimentManager
 */
public final class UnderwoodQuickExperimentManagerAutoProvider extends AbstractProvider<UnderwoodQuickExperimentManager> {
  @Override
  public UnderwoodQuickExperimentManager get() {
    return new UnderwoodQuickExperimentManager(
        getInstance(com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController.class),
        getInstance(com.facebook.composer.abtest.UnderwoodQuickExperiment.class),
        getInstance(android.content.res.Resources.class));
  }
}
