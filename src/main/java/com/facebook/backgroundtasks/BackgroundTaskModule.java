package com.facebook.backgroundtasks;

import com.facebook.common.init.INeedInit;
import com.facebook.common.init.NeedsLowPriorityInitOnBackgroundThread;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.backgroundtasks.qe.BackgroundTaskIntervalQeSpecificationHolder;

/**
 * The module that other modules require under this name: it binds the radio-based runner and the
 * initializer that starts it with every {@link BackgroundTask} the feature modules add.
 */
public class BackgroundTaskModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(QuickExperimentSpecificationHolder.class).add(BackgroundTaskIntervalQeSpecificationHolder.class);
    bind(RadioBasedBackgroundTaskRunner.class)
        .toProvider(new RadioBasedBackgroundTaskRunnerAutoProvider())
        .asSingleton();
    bind(BackgroundTaskInitializer.class)
        .toProvider(new BackgroundTaskInitializerAutoProvider())
        .asSingleton();
    bindMulti(BackgroundTask.class);
    bindMultiWithAnnotation(INeedInit.class, NeedsLowPriorityInitOnBackgroundThread.class)
        .add(BackgroundTaskInitializer.class);
  }
}
