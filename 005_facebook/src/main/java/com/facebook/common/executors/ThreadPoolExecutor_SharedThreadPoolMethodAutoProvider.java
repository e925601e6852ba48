/*
 * Supplies the shared ThreadPoolExecutor by passing the ThreadPoolFactory singleton to
 * ExecutorsModule. getInstance creates it once, under the class lock and inside the singleton
 * scope, and caches it for later callers. get and provide go to ExecutorsModule on each call
 * instead.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Nullable;

public final class ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider extends AbstractProvider<ThreadPoolExecutor> {
   /**
    * Stays null until the first getInstance call with a non-null injector completes.
    */
   private static ThreadPoolExecutor instance;

   @Override
   public ThreadPoolExecutor get() {
      return this.provide();
   }

   private static ThreadPoolExecutor createInstance(InjectorLike injector) {
      return ExecutorsModule.provideSharedThreadPool(ThreadPoolFactory.getInstance(injector));
   }

   public ThreadPoolExecutor provide() {
      return ExecutorsModule.provideSharedThreadPool(ThreadPoolFactory.getInstance(this));
   }

   /**
    * The search-typeahead provider obtains its pool through this method, so it shares this cached
    * pool.
    */
   public static ThreadPoolExecutor getInstance(@Nullable InjectorLike injector) {
      synchronized(ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider.class) {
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
               scopeSet.exitScope(saved);
            }
         }
      }

      return instance;
   }
}
