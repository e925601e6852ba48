/*
 * Creates thread pools: three ThreadPoolExecutors that differ in core size, thread-name prefix and
 * priority, and two FbScheduledThreadPoolExecutors that also receive the lazy work logger. The
 * factory itself is a singleton, built once by getInstance inside the singleton scope from the
 * injector's default worker priority and a lazy logger. Executor providers fetch it there, and
 * each new... method then makes a new pool.
 */
package com.facebook.common.executors;

import android.annotation.SuppressLint;

import com.facebook.backgroundtasks.stats.DefaultThreadWorkLogger;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@SuppressLint({"BadMethodUse-java.util.concurrent.ThreadPoolExecutor._Constructor"})
public class ThreadPoolFactory {
   private static ThreadPoolFactory instance;
   // Used by the normal and scheduled pools; the background and foreground pools use fixed
   // priorities instead.
   @DefaultWorkerThreadPriority
   private final ThreadPriority priority;
   private final Lazy<ThreadWorkLogger> threadWorkLogger;

   private static ThreadPoolFactory createInstance(InjectorLike injector) {
      return new ThreadPoolFactory(injector.getInstanceWithAnnotation(ThreadPriority.class, DefaultWorkerThreadPriority.class), (Lazy)DefaultThreadWorkLogger.getLazy(injector));
   }

   public static ThreadPoolFactory getInstance(@Nullable InjectorLike injector) {
      synchronized(ThreadPoolFactory.class) {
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

   @Inject
   public ThreadPoolFactory(@DefaultWorkerThreadPriority ThreadPriority priority, Lazy<ThreadWorkLogger> threadWorkLogger) {
      this.priority = priority;
      this.threadWorkLogger = threadWorkLogger;
   }

   public ThreadPoolExecutor newBackgroundExecutor() {
      // With a SynchronousQueue and an unbounded maximum, each task is handed straight to a
      // thread, and a new thread starts whenever none is idle. Threads beyond the 2 core threads
      // end after 15 idle seconds. For example, 6 tasks at once run on 6 threads, and 4 of them
      // later time out.
      return new ThreadPoolExecutor(2, Integer.MAX_VALUE, 15L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory("background-", ThreadPriority.BACKGROUND));
   }

   public ThreadPoolExecutor newNormalExecutor() {
      // Same shape as the background pool, but with 5 core threads and the injected priority.
      return new ThreadPoolExecutor(5, Integer.MAX_VALUE, 15L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory("normal-", this.priority));
   }

   public ThreadPoolExecutor newForegroundExecutor() {
      return new ThreadPoolExecutor(2, Integer.MAX_VALUE, 15L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory("foreground-", ThreadPriority.FOREGROUND));
   }

   public FbScheduledThreadPoolExecutor newScheduledExecutor() {
      // Only the scheduled pools get the work logger, and the lazy wrapper is passed on without
      // being resolved here.
      return new FbScheduledThreadPoolExecutor(2, new NamedThreadFactory("scheduled-", this.priority), this.threadWorkLogger);
   }

   public FbScheduledThreadPoolExecutor newBackgroundScheduledExecutor() {
      return new FbScheduledThreadPoolExecutor(2, new NamedThreadFactory("scheduled-background-", ThreadPriority.BACKGROUND), this.threadWorkLogger);
   }
}
