/*
 * Runs a TasksManager on a direct executor, so a task's callback runs on the test thread inside
 * the call that completes its future. An older task is started, a newer one is added after it and
 * then cancelled by key, and the older future is completed afterwards. The asserts check that the
 * older future was not cancelled and that its callback got the result.
 */
package com.facebook.ui.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;

/**
 * A task added after older ones and then cancelled leaves the older tasks running: they still
 * deliver their results to their own callbacks.
 */
public class TasksManagerTest {

  @Test
  public void cancellingATaskAddedAfterOlderTasksLeavesTheOlderTasksRunning() {
    // With directExecutor, older.set(...) runs olderCallback before it returns, so the asserts
    // right after it see the result.
    TasksManager<String> tasksManager = new TasksManager<String>(MoreExecutors.directExecutor());
    SettableFuture<String> older = SettableFuture.create();
    RecordingCallback olderCallback = new RecordingCallback();
    tasksManager.startTask("older", older, olderCallback);
    tasksManager.addAfterOlderTasks(
        "newer", SettableFuture.<String>create(), new RecordingCallback());

    // Only the key "newer" is named; the older task must keep running.
    tasksManager.cancelTask("newer");
    older.set("loaded");

    assertFalse(older.isCancelled());
    // A null failure shows that no cancellation reached the older callback.
    assertNull(olderCallback.failure);
    assertEquals("loaded", olderCallback.result);
  }

  /**
   * Stores the last value each callback gets; the fields are read straight from the test.
   */
  private static class RecordingCallback implements FutureCallback<String> {
    String result;
    Throwable failure;

    @Override
    public void onSuccess(String result) {
      this.result = result;
    }

    @Override
    public void onFailure(Throwable failure) {
      this.failure = failure;
    }
  }
}
