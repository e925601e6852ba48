package com.facebook.composer.activity;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

/**
 * Runs the composer's start-up loads off the main thread: the primary one the composer waits for,
 * then the secondary one. Each gives back a short description of what it loaded.
 */
class ComposerBackgroundLoader {
  private final ListeningExecutorService executor;
  private final Callable<String> primaryLoad;
  private final Callable<String> secondaryLoad;

  ComposerBackgroundLoader(ListeningExecutorService executor, Callable<String> primaryLoad,
      Callable<String> secondaryLoad) {
    this.executor = executor;
    this.primaryLoad = primaryLoad;
    this.secondaryLoad = secondaryLoad;
  }

  ListenableFuture<String> loadPrimary() {
    return executor.submit(primaryLoad);
  }

  ListenableFuture<String> loadSecondary() {
    return executor.submit(secondaryLoad);
  }
}
