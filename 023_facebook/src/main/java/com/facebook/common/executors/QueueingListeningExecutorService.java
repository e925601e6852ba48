package com.facebook.common.executors;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

/**
 * A ListeningExecutorService whose queued work can be dropped all at once.
 */
public interface QueueingListeningExecutorService extends ListeningExecutorService {
  /**
   * Queues the task; cancelAll cancels it until it has finished.
   */
  <T> ListenableFuture<T> enqueue(Callable<T> task);

  /**
   * Cancels every task queued with enqueue that has not finished yet.
   */
  void cancelAll();
}
