/*
 * On init, reads the component set once and schedules each member with the choreographer at
 * APPLICATION_LOADED_UI_IDLE priority on the given executor. init itself runs none of the
 * components.
 */
package com.facebook.common.noncriticalinit;

import com.facebook.common.appchoreographer.AppChoreographer;
import com.facebook.common.init.INeedInit;
import com.facebook.debug.log.BLog;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Part of the app's low-priority background init: hands each
 * {@link NeedsAfterUILoadedInitOnBackgroundThread} component to the {@link AppChoreographer},
 * which runs its init on the background executor once the UI is idle.
 */
public class NonCriticalInitializer implements INeedInit {
  private static final Class<?> TAG = NonCriticalInitializer.class;

  /**
   * A provider rather than a set, so the members are resolved when init runs.
   */
  private final Provider<Set<INeedInit>> mComponents;
  private final AppChoreographer mAppChoreographer;
  private final ExecutorService mExecutorService;

  public NonCriticalInitializer(
      Provider<Set<INeedInit>> components,
      AppChoreographer appChoreographer,
      ExecutorService executorService) {
    this.mComponents = components;
    this.mAppChoreographer = appChoreographer;
    this.mExecutorService = executorService;
  }

  @Override
  public void init() {
    // Nothing records what was scheduled, so each call to init schedules every component again.
    for (final INeedInit component : mComponents.get()) {
      // The class name labels both the scheduled task and the failure log, so two components of
      // one class share a label.
      final String name = component.getClass().getName();
      mAppChoreographer.schedule(
          name,
          new Runnable() {
            @Override
            public void run() {
              // A RuntimeException from one component is logged and dropped, so it never reaches
              // the executor or stops other components; Errors are not caught.
              try {
                component.init();
              } catch (RuntimeException e) {
                BLog.error(TAG, "Non-critical init of " + name + " failed", e);
              }
            }
          },
          AppChoreographer.Priority.APPLICATION_LOADED_UI_IDLE,
          mExecutorService);
    }
  }
}
