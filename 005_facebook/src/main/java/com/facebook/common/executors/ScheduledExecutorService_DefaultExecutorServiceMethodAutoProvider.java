/*
 * Supplies the default scheduled executor from the ThreadPoolFactory singleton through
 * ExecutorsModule, and also hands out a Lazy handle to it. getInstance caches one result, created
 * under the class lock inside the singleton scope. get and provide call ExecutorsModule afresh and
 * leave the cache alone.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nullable;

public final class ScheduledExecutorService_DefaultExecutorServiceMethodAutoProvider extends AbstractProvider<ScheduledExecutorService> {
   /**
    * Only getInstance assigns this, under the class lock. A failed creation leaves it null, so the
    * next call with an injector tries again.
    */
   private static ScheduledExecutorService instance;

   @Override
   public ScheduledExecutorService get() {
      return this.provide();
   }

   private static ScheduledExecutorService createInstance(InjectorLike injector) {
      return ExecutorsModule.provideDefaultScheduledExecutorService(ThreadPoolFactory.getInstance(injector));
   }

   public ScheduledExecutorService provide() {
      return ExecutorsModule.provideDefaultScheduledExecutorService(ThreadPoolFactory.getInstance(this));
   }

   /**
    * Builds a Lazy from a generated provider class, given the injector and true. Unlike
    * getInstance, this method does not itself create or cache the executor.
    */
   public static Lazy<ScheduledExecutorService> getLazy(InjectorLike injector) {
      return new Provider_ScheduledExecutorService_DefaultExecutorServiceMethodAutoProvider__java_util_concurrent_ScheduledExecutorService__com_facebook_common_executors_DefaultExecutorService__INJECTED_BY_TemplateInjector(injector, true);
   }

   public static ScheduledExecutorService getInstance(@Nullable InjectorLike injector) {
      synchronized(ScheduledExecutorService_DefaultExecutorServiceMethodAutoProvider.class) {
         // Lazily creates the shared instance inside the singleton scope.
         if (instance == null && injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte saved = scopeSet.getScope();

            try {
               SingletonScope scope = injector.getInstance(SingletonScope.class);
               InjectorThreadStack stack = scope.enterScope();

               try {
                  instance = createInstance(injector.getScopeAwareInjector());
               } finally {
                  scope.exitScope(stack);
               }
            } finally {
               // Runs after the singleton scope has already been exited, so the two scopes unwind
               // in reverse order of entry.
               scopeSet.exitScope(saved);
            }
         }
      }

      return instance;
   }
}
