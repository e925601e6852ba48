/*
 * Runs on the Handler's thread and triggers a drain whatever the message's what or contents.
 */
package com.facebook.common.incrementaltask;

import android.os.Handler;
import android.os.Message;

/**
 * Drains the executor's queue for each drain message.
 */
class IncrementalTaskExecutor$1 implements Handler.Callback {
  private final IncrementalTaskExecutor mExecutor;

  IncrementalTaskExecutor$1(IncrementalTaskExecutor executor) {
    this.mExecutor = executor;
  }

  @Override
  public boolean handleMessage(Message message) {
    mExecutor.drainQueue();
    // Returning true marks the message handled, so the Handler's own handleMessage is not called.
    return true;
  }
}
