package com.facebook.common.appchoreographer;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

/**
 * Orders the app's work around what the user waits for: work that loads the UI is tracked, and
 * deferred work runs only once its priority allows (for example when the UI is idle).
 */
public interface AppChoreographer {
  enum Priority {
    /** Runs at once. */
    APPLICATION_LOADING,
    /** Runs once the application has loaded. */
    APPLICATION_LOADED_HIGH_PRIORITY,
    /** Runs once the application has loaded and no UI loading work is pending. */
    APPLICATION_LOADED_UI_IDLE
  }

  boolean isInitialized();

  boolean isApplicationLoaded();

  /**
   * True while tracked UI loading work is pending.
   */
  boolean isUiLoading();

  /**
   * Counts the future as UI loading work until it completes.
   */
  <T> ListenableFuture<T> trackFuture(ListenableFuture<T> future);

  /**
   * Like {@link #trackFuture}: the UI waits on this future.
   */
  <T> ListenableFuture<T> cancelOnDoFrame(ListenableFuture<T> future);

  /**
   * Runs the task on the executor once its priority allows.
   */
  ListenableFuture<?> schedule(
      String name, Runnable runnable, Priority priority, ExecutorService executorService);
}
