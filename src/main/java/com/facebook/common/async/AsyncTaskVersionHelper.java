package com.facebook.common.async;

import android.os.AsyncTask;

/**
 * Starts AsyncTasks on the thread pool executor, so that tasks run side by side as on the
 * releases where execute() did so, rather than one after another.
 */
public final class AsyncTaskVersionHelper {
  private AsyncTaskVersionHelper() {
  }

  @SafeVarargs
  public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> execute(
      AsyncTask<Params, Progress, Result> task, Params... params) {
    return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
  }
}
