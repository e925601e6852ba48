/*
 * Supplies the background scheduled executor by passing the ThreadPoolFactory singleton to
 * ExecutorsModule. getInstance builds it once under the class lock in the singleton scope and
 * caches it. get and provide call ExecutorsModule afresh each time, without reading or filling
 * that cache.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nullable;

public final class ScheduledExecutorService_BackgroundExecutorServiceMethodAutoProvider extends AbstractProvider<ScheduledExecutorService> {
   private static ScheduledExecutorService instance;

   @Override
   public ScheduledExecutorService get() {
      return this.provide();
   }

   private static ScheduledExecutorService createInstance(InjectorLike injector) {
      return ExecutorsModule.provideBackgroundScheduledExecutorService(ThreadPoolFactory.getInstance(injector));
   }

   public ScheduledExecutorService provide() {
      return ExecutorsModule.provideBackgroundScheduledExecutorService(ThreadPoolFactory.getInstance(this));
   }

   /**
    * A null injector builds nothing and returns the cached value, which is null before any
    * successful creation. Concurrent first callers wait on the class lock, so only one creation
    * runs at a time.
    */
   public static ScheduledExecutorService getInstance(@Nullable InjectorLike injector) {
      synchronized(ScheduledExecutorService_BackgroundExecutorServiceMethodAutoProvider.class) {
         // Lazily creates the shared instance inside the singleton scope.
         if (instance == null && injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte saved = scopeSet.getScope();

            try {
               SingletonScope scope = injector.getInstance(SingletonScope.class);
               InjectorThreadStack stack = scope.enterScope();

               try {
                  // The scope-aware injector is passed on, so ThreadPoolFactory.getInstance is
                  // resolved while the singleton scope is entered.
                  instance = createInstance(injector.getScopeAwareInjector());
               } finally {
                  scope.exitScope(stack);
               }
            } finally {
               scopeSet.exitScope(saved);
            }
         }
      }

      return instance;
   }
}
