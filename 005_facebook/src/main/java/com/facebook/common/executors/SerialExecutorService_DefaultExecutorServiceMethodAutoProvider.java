/*
 * Supplies a SerialExecutorService from ExecutorsModule, built on the default
 * ListeningExecutorService and a lazy work logger. Neither getInstance nor provide caches the
 * result, so each call reaches ExecutorsModule again. The underlying listening executor comes from
 * its own provider's getInstance.
 */
package com.facebook.common.executors;

import com.facebook.backgroundtasks.stats.DefaultThreadWorkLogger;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

public final class SerialExecutorService_DefaultExecutorServiceMethodAutoProvider extends AbstractProvider<SerialExecutorService> {
   @Override
   public SerialExecutorService get() {
      return this.provide();
   }

   private static SerialExecutorService createInstance(InjectorLike injector) {
      return ExecutorsModule.provideSerialExecutorService(ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector), (Lazy)DefaultThreadWorkLogger.getLazy(injector));
   }

   public SerialExecutorService provide() {
      return ExecutorsModule.provideSerialExecutorService(ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(this), (Lazy)DefaultThreadWorkLogger.getLazy(this));
   }

   /**
    * There is no lock or scope handling here, so the call runs in whatever scope the caller is in.
    */
   public static SerialExecutorService getInstance(InjectorLike injector) {
      return createInstance(injector);
   }
}
