package com.facebook.ui.futures;

import android.os.Handler;
import android.os.Looper;

import com.facebook.common.futures.DisposableFutureCallback;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Keeps the running tasks of a screen by key, at most one per key, and delivers their results
 * on the UI thread. cancelAll, called when the screen goes away, cancels every task and
 * disposes its callback, so no result reaches a screen that is gone.
 */
public class TasksManager<KEY> {
  private final Executor uiExecutor;
  private final Map<KEY, Task<?>> tasks = new HashMap<>();
  /** Pending tasks whose key a later addAfterOlderTasks took over; cancelAll cancels them too. */
  private final List<Task<?>> displacedTasks = new ArrayList<>();

  public TasksManager(Executor uiExecutor) {
    this.uiExecutor = uiExecutor;
  }

  public TasksManager() {
    this(new Executor() {
      private final Handler handler = new Handler(Looper.getMainLooper());

      @Override
      public void execute(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
          runnable.run();
        } else {
          handler.post(runnable);
        }
      }
    });
  }

  /** Every screen gets a manager of its own. */
  @SuppressWarnings("rawtypes")
  public static TasksManager getInstance(InjectorLike injector) {
    return new TasksManager();
  }

  @SuppressWarnings("rawtypes")
  public static Lazy<TasksManager> getLazy(final InjectorLike injector) {
    return new Lazy<TasksManager>() {
      private TasksManager instance;

      @Override
      public synchronized TasksManager get() {
        if (instance == null) {
          instance = getInstance(injector);
        }
        return instance;
      }
    };
  }

  /**
   * Tracks the future under the key and gives its result to the callback. If a task with the
   * key is still pending, that one goes on and this future is not tracked: returns false.
   */
  public synchronized <T> boolean startTask(
      KEY key, ListenableFuture<T> future, FutureCallback<T> callback) {
    if (isTaskPending(key)) {
      return false;
    }
    track(key, future, callback);
    return true;
  }

  /**
   * Like startTask, but the future is made (by calling the callable) only if no task with the
   * key is pending.
   */
  public synchronized <T> boolean runTask(
      KEY key, Callable<ListenableFuture<T>> callable, FutureCallback<T> callback) {
    if (isTaskPending(key)) {
      return false;
    }
    ListenableFuture<T> future;
    try {
      future = callable.call();
    } catch (Exception e) {
      future = Futures.immediateFailedFuture(e);
    }
    track(key, future, callback);
    return true;
  }

  /** Cancels the pending task of the key, if any, and tracks this one instead. */
  public synchronized <T> void replaceTask(
      KEY key, ListenableFuture<T> future, FutureCallback<T> callback) {
    cancelTask(key);
    track(key, future, callback);
  }

  /**
   * Tracks the future under the key without cancelling any task, and gives its result to the
   * callback only after every task pending now has finished, so results come in the order the
   * tasks were added.
   */
  public synchronized <T> void addAfterOlderTasks(
      KEY key, final ListenableFuture<T> future, FutureCallback<T> callback) {
    List<ListenableFuture<?>> olderFutures = new ArrayList<>();
    for (Task<?> task : tasks.values()) {
      if (!task.future.isDone()) {
        olderFutures.add(task.future);
      }
    }
    for (Task<?> task : displacedTasks) {
      if (!task.future.isDone()) {
        olderFutures.add(task.future);
      }
    }
    ListenableFuture<T> ordered = future;
    if (!olderFutures.isEmpty()) {
      ordered = Futures.transformAsync(
          Futures.nonCancellationPropagating(Futures.successfulAsList(olderFutures)),
          olderResults -> future,
          MoreExecutors.directExecutor());
    }
    Task<?> older = tasks.get(key);
    if (older != null && !older.future.isDone()) {
      displacedTasks.add(older);
    }
    track(key, ordered, callback);
  }

  public synchronized boolean isTaskPending(KEY key) {
    Task<?> task = tasks.get(key);
    return task != null && !task.future.isDone();
  }

  public synchronized boolean hasPendingTasks() {
    for (Task<?> task : tasks.values()) {
      if (!task.future.isDone()) {
        return true;
      }
    }
    return false;
  }

  /** Cancels the task of the key; its callback gets nothing. */
  public synchronized void cancelTask(KEY key) {
    Task<?> task = tasks.remove(key);
    if (task != null) {
      task.cancel();
    }
  }

  /** Cancels every task; no callback gets anything afterwards. */
  public void cancelAll() {
    List<Task<?>> cancelled;
    synchronized (this) {
      cancelled = new ArrayList<Task<?>>(tasks.values());
      cancelled.addAll(displacedTasks);
      tasks.clear();
      displacedTasks.clear();
    }
    for (Task<?> task : cancelled) {
      task.cancel();
    }
  }

  private <T> void track(final KEY key, ListenableFuture<T> future, FutureCallback<T> callback) {
    final Task<T> task = new Task<T>(future, callback);
    tasks.put(key, task);
    Futures.addCallback(future, new FutureCallback<T>() {
      @Override
      public void onSuccess(T result) {
        if (finish(key, task)) {
          task.callback.onSuccess(result);
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        if (finish(key, task)) {
          task.callback.onFailure(throwable);
        }
      }
    }, uiExecutor);
  }

  /** Drops the finished task; false if it was cancelled or replaced meanwhile. */
  private synchronized boolean finish(KEY key, Task<?> task) {
    if (task.cancelled) {
      return false;
    }
    if (tasks.get(key) == task) {
      tasks.remove(key);
    }
    displacedTasks.remove(task);
    return true;
  }

  private static class Task<T> {
    final ListenableFuture<T> future;
    final FutureCallback<T> callback;
    volatile boolean cancelled;

    Task(ListenableFuture<T> future, FutureCallback<T> callback) {
      this.future = future;
      this.callback = callback;
    }

    void cancel() {
      cancelled = true;
      if (callback instanceof DisposableFutureCallback) {
        ((DisposableFutureCallback<T>) callback).dispose();
      }
      future.cancel(false);
    }
  }
}
