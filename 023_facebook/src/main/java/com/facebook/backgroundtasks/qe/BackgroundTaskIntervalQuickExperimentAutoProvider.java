/*
 * Creates BackgroundTaskIntervalQuickExperiment instances; it needs no dependencies, so create
 * calls the empty constructor and get returns what create builds.
 */
package com.facebook.backgroundtasks.qe;

import com.facebook.inject.AbstractProvider;

public final class BackgroundTaskIntervalQuickExperimentAutoProvider extends AbstractProvider<BackgroundTaskIntervalQuickExperiment> {
  @Override
  public BackgroundTaskIntervalQuickExperiment get() {
    return create();
  }

  public BackgroundTaskIntervalQuickExperiment create() {
    return new BackgroundTaskIntervalQuickExperiment();
  }
}
