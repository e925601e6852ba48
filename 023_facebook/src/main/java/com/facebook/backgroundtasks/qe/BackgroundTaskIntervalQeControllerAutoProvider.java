/*
 * Creates BackgroundTaskIntervalQeController instances for the injection framework, handing the
 * constructor the QuickExperimentController and BackgroundTaskIntervalQuickExperiment from
 * getInstance; get simply calls create.
 */
package com.facebook.backgroundtasks.qe;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;

public final class BackgroundTaskIntervalQeControllerAutoProvider extends AbstractProvider<BackgroundTaskIntervalQeController> {
  @Override
  public BackgroundTaskIntervalQeController get() {
    return create();
  }

  public BackgroundTaskIntervalQeController create() {
    return new BackgroundTaskIntervalQeController(getInstance(QuickExperimentController.class), getInstance(BackgroundTaskIntervalQuickExperiment.class));
  }
}
