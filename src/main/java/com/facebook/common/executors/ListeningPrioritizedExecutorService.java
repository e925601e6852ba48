package com.facebook.common.executors;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

/**
 * A listening executor whose waiting tasks start in order of their priority.
 */
public interface ListeningPrioritizedExecutorService
    extends ListeningExecutorService, PrioritizedExecutorService {
  ListenableFuture<?> submit(PrioritizedExecutorService.TaskPriority priority, Runnable runnable);

  <T> ListenableFuture<T> submit(
      PrioritizedExecutorService.TaskPriority priority, Callable<T> callable);
}
