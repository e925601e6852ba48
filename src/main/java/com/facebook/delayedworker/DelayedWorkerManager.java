package com.facebook.delayedworker;

import com.facebook.inject.InjectorLike;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

/**
 * Runs background work some time later, on one low priority thread. Work scheduled under a name
 * that is already waiting is dropped, so a burst of requests runs the work once.
 */
@Singleton
public class DelayedWorkerManager {
  private static DelayedWorkerManager sInstance;

  private final ScheduledExecutorService executor;
  private final Set<String> pending = new HashSet<String>();

  DelayedWorkerManager(ScheduledExecutorService executor) {
    this.executor = executor;
  }

  public static synchronized DelayedWorkerManager getInstance(InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new DelayedWorkerManager(
          Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
              Thread thread = new Thread(runnable, "DelayedWorker");
              thread.setDaemon(true);
              thread.setPriority(Thread.MIN_PRIORITY);
              return thread;
            }
          }));
    }
    return sInstance;
  }

  /**
   * Runs the work after the delay unless work of the same name is already waiting.
   */
  public void scheduleOnce(final String name, final Runnable work, long delayMs) {
    synchronized (pending) {
      if (!pending.add(name)) {
        return;
      }
    }
    executor.schedule(new Runnable() {
      @Override
      public void run() {
        synchronized (pending) {
          pending.remove(name);
        }
        work.run();
      }
    }, delayMs, TimeUnit.MILLISECONDS);
  }
}
