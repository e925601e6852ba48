/*
 * Supplies the search-typeahead executor by handing the shared thread pool and a lazy work logger
 * to ExecutorsModule. getInstance builds it once, under the class lock and inside the singleton
 * scope, and caches it. get and provide call ExecutorsModule directly on each call and never read
 * or fill that cache.
 */
package com.facebook.common.executors;

import com.facebook.backgroundtasks.stats.DefaultThreadWorkLogger;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

public final class QueueingListeningExecutorService_SearchTypeaheadNetworkExecutorMethodAutoProvider extends AbstractProvider<QueueingListeningExecutorService> {
   /**
    * Assigned only inside getInstance while the class lock is held. It stays null until a creation
    * succeeds, so an exception from createInstance leaves it null and a later call tries again. A
    * null injector never triggers creation.
    */
   private static QueueingListeningExecutorService instance;

   @Override
   public QueueingListeningExecutorService get() {
      return this.provide();
   }

   private static QueueingListeningExecutorService createInstance(InjectorLike injector) {
      return ExecutorsModule.provideSearchTypeaheadExecutor(ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider.getInstance(injector), (Lazy)DefaultThreadWorkLogger.getLazy(injector));
   }

   public QueueingListeningExecutorService provide() {
      return ExecutorsModule.provideSearchTypeaheadExecutor(ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider.getInstance(this), (Lazy)DefaultThreadWorkLogger.getLazy(this));
   }

   public static QueueingListeningExecutorService getInstance(@Nullable InjectorLike injector) {
      synchronized(QueueingListeningExecutorService_SearchTypeaheadNetworkExecutorMethodAutoProvider.class) {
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
                  // Exiting here pops the singleton scope even when creation throws. The outer
                  // finally then restores the saved scope byte, so the calling thread leaves with
                  // the scope it entered with.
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
