/*
 * Declares the annotated multibinding of INeedInit components that wait for an idle UI. It binds
 * NonCriticalInitializer to a provider that combines that set with the choreographer and the
 * background executor. It then adds the initializer itself to the low-priority background init
 * set.
 */
package com.facebook.common.noncriticalinit;

import com.facebook.common.appchoreographer.AppChoreographer;
import com.facebook.common.appchoreographer.AppChoreographerModule;
import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.init.INeedInit;
import com.facebook.common.init.NeedsLowPriorityInitOnBackgroundThread;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Declares the set of {@link NeedsAfterUILoadedInitOnBackgroundThread} components and adds the
 * {@link NonCriticalInitializer} that runs them to the low-priority background init.
 */
public class NonCriticalInitModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(ExecutorsModule.class);
    installModule(AppChoreographerModule.class);
    // Declares the annotated set that the provider below reads back with getSetWithAnnotation.
    bindMultiWithAnnotation(INeedInit.class, NeedsAfterUILoadedInitOnBackgroundThread.class);
    bind(NonCriticalInitializer.class).toProvider(new AbstractProvider<NonCriticalInitializer>() {
      @Override
      public NonCriticalInitializer get() {
        // The set is wrapped in a Provider so it is looked up only when the initializer's init
        // runs, not when the initializer is built.
        final Provider<Set<INeedInit>> components = new Provider<Set<INeedInit>>() {
          @Override
          public Set<INeedInit> get() {
            return getSetWithAnnotation(
                INeedInit.class, NeedsAfterUILoadedInitOnBackgroundThread.class);
          }
        };
        // The executor is the one bound under BackgroundExecutorService; the initializer hands it
        // to the choreographer for each component it schedules.
        return new NonCriticalInitializer(
            components,
            getInstance(AppChoreographer.class),
            getInstanceWithAnnotation(ExecutorService.class, BackgroundExecutorService.class));
      }
    });
    // The initializer joins the low-priority set, so the idle-UI components are only scheduled
    // once that low-priority init runs.
    bindMultiWithAnnotation(INeedInit.class, NeedsLowPriorityInitOnBackgroundThread.class)
        .add(NonCriticalInitializer.class);
  }
}
