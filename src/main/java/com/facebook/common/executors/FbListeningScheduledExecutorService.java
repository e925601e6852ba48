package com.facebook.common.executors;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

/**
 * A listening scheduled executor that runs its tasks on one thread's looper.
 */
public interface FbListeningScheduledExecutorService extends ListeningScheduledExecutorService {
  /**
   * True when called on the thread that runs this executor's tasks.
   */
  boolean isHandlerThread();
}
