/*
 * Creates the standard thread pools, each with its own thread name prefix and thread priority. The
 * normal and scheduled pools use the injected default worker priority, and only the scheduled pool
 * receives the lazy ThreadWorkLogger.
 */
package com.facebook.common.executors;

import android.annotation.SuppressLint;

import com.facebook.inject.Lazy;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@SuppressLint("BadMethodUse-java.util.concurrent.ThreadPoolExecutor._Constructor")
class ThreadPoolFactory {
  private final @DefaultWorkerThreadPriority ThreadPriority defaultPriority;
  private final Lazy<ThreadWorkLogger> threadWorkLogger;

  @Inject
  public ThreadPoolFactory(
      @DefaultWorkerThreadPriority ThreadPriority defaultPriority,
      Lazy<ThreadWorkLogger> threadWorkLogger) {
    this.defaultPriority = defaultPriority;
    this.threadWorkLogger = threadWorkLogger;
  }

  public ThreadPoolExecutor createBackgroundThreadPool() {
    // A SynchronousQueue holds no tasks, so each submission goes to an idle thread or starts a new
    // one, up to Integer.MAX_VALUE threads; threads above the core count of 1 exit after 15 idle
    // seconds.
    return new ThreadPoolExecutor(
        1,
        Integer.MAX_VALUE,
        15,
        TimeUnit.SECONDS,
        new SynchronousQueue<Runnable>(),
        new NamedThreadFactory("background-", ThreadPriority.BACKGROUND));
  }

  public ThreadPoolExecutor createNormalThreadPool() {
    // Same shape as the background pool, but it keeps 5 core threads alive.
    return new ThreadPoolExecutor(
        5,
        Integer.MAX_VALUE,
        15,
        TimeUnit.SECONDS,
        new SynchronousQueue<Runnable>(),
        new NamedThreadFactory("normal-", defaultPriority));
  }

  public ThreadPoolExecutor createForegroundThreadPool() {
    // Same shape again, keeping 2 core threads.
    return new ThreadPoolExecutor(
        2,
        Integer.MAX_VALUE,
        15,
        TimeUnit.SECONDS,
        new SynchronousQueue<Runnable>(),
        new NamedThreadFactory("foreground-", ThreadPriority.FOREGROUND));
  }

  public FbScheduledThreadPoolExecutor createScheduledThreadPool() {
    return new FbScheduledThreadPoolExecutor(
        3,
        new NamedThreadFactory("scheduled-", defaultPriority),
        threadWorkLogger);
  }
}
