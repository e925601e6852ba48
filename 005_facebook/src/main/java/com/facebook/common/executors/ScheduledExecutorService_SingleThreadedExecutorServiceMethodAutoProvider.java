/*
 * Supplies a single-threaded scheduled executor, built by ExecutorsModule from the injector's
 * ThreadPriority bound under DefaultWorkerThreadPriority and a lazy work logger. Nothing is
 * cached: getInstance, get and provide each call ExecutorsModule again, with no class lock or
 * singleton scope.
 */
package com.facebook.common.executors;

import com.facebook.backgroundtasks.stats.DefaultThreadWorkLogger;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider extends AbstractProvider<ScheduledExecutorService> {
   @Override
   public ScheduledExecutorService get() {
      return this.provide();
   }

   private static ScheduledExecutorService createInstance(InjectorLike injector) {
      return ExecutorsModule.provideSingleThreadedScheduledExecutor(injector.getInstanceWithAnnotation(ThreadPriority.class, DefaultWorkerThreadPriority.class), (Lazy)DefaultThreadWorkLogger.getLazy(injector));
   }

   public ScheduledExecutorService provide() {
      return ExecutorsModule.provideSingleThreadedScheduledExecutor(getInstanceWithAnnotation(ThreadPriority.class, DefaultWorkerThreadPriority.class), (Lazy)DefaultThreadWorkLogger.getLazy(this));
   }

   /**
    * Needs a non-null injector, since createInstance calls a method on it directly.
    */
   public static ScheduledExecutorService getInstance(InjectorLike injector) {
      return createInstance(injector);
   }
}
