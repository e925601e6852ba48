package com.facebook.common.executors;

import android.os.Process;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Knows the app's UI thread: checks which thread code runs on, runs work on the UI thread, and
 * delivers future results there.
 */
public interface AndroidThreadUtil {
  boolean isUiThread();

  /**
   * Throws unless called on the UI thread.
   */
  void assertOnUiThread();

  /**
   * Throws when called on the UI thread.
   */
  void assertNotOnUiThread();

  /**
   * Runs now when called on the UI thread, else posts to it.
   */
  void runOnUiThread(Runnable runnable);

  void post(Runnable runnable);

  void postDelayed(Runnable runnable, long delayMs);

  void removeCallbacks(Runnable runnable);

  /**
   * Adds the callback to the future; it is called on the UI thread.
   */
  <V> void addUiThreadCallback(ListenableFuture<V> future, FutureCallback<? super V> callback);

  /**
   * Starts the task; from a non-UI thread the start is posted to the UI thread, where AsyncTask
   * must start.
   */
  <Params> void executeAsyncTask(FbAsyncTask<Params, ?, ?> task, Params... params);

  /**
   * Sleeps; an interrupt ends the sleep early and keeps the thread's interrupted flag.
   */
  void sleep(long millis);

  /**
   * Sets the priority of the calling thread.
   */
  static void setThreadPriority(ThreadPriority threadPriority) {
    Process.setThreadPriority(threadPriority.getAndroidThreadPriority());
  }
}
