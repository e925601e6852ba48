/*
 * Runs submitted tasks in priority order. Each command is handed to a ConstrainedExecutorService
 * built from maxConcurrent, the backing executor and a priority queue. The submit methods wrap a
 * task in ListenablePrioritizedRunnableFuture and pass it through execute. The queue's comparator
 * then orders that wrapper by priority and creation index.
 */
package com.facebook.common.executors;

import com.facebook.inject.Lazy;
import com.google.common.base.Preconditions;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FbListeningPrioritizedThreadPoolExecutor extends AbstractListeningExecutorService implements ListeningPrioritizedExecutorService {
  private final Executor delegate;

  /**
   * 11 is the usual default starting capacity of PriorityBlockingQueue, and the queue grows as
   * needed; the comparator alone decides the order.
   */
  private static BlockingQueue<Runnable> createPriorityQueue() {
    return new PriorityBlockingQueue<>(
        11,
        new FbListeningPrioritizedThreadPoolExecutor.PriorityComparator());
  }


  public FbListeningPrioritizedThreadPoolExecutor(
      String name,
      int maxConcurrent,
      Executor executor,
      Lazy<ThreadWorkLogger> threadWorkLogger) {
    // The queue created here is owned by the delegate and is not reachable from this class
    // afterwards.
    delegate = new ConstrainedExecutorService(
        name,
        maxConcurrent,
        executor,
        createPriorityQueue(),
        threadWorkLogger);
  }

  @Override
  public ListenableFuture<?> submit(PrioritizedExecutorService.TaskPriority priority, Runnable runnable) {
    Preconditions.checkNotNull(runnable);
    FbListeningPrioritizedThreadPoolExecutor.ListenablePrioritizedRunnableFuture<?> prioritizedFuture = this.newPrioritizedRunnableFuture(runnable, priority);
    // The wrapper, not the raw runnable, reaches the delegate, so the queue can read its priority;
    // the same object is returned as the caller's future.
    this.execute(prioritizedFuture);
    return prioritizedFuture;
  }

  @Override
  public <T> ListenableFuture<T> submit(PrioritizedExecutorService.TaskPriority priority, Callable<T> callable) {
    Preconditions.checkNotNull(callable);
    FbListeningPrioritizedThreadPoolExecutor.ListenablePrioritizedRunnableFuture prioritizedFuture = this.newPrioritizedCallableFuture(callable, priority);
    this.execute(prioritizedFuture);
    return prioritizedFuture;
  }

  @Override
  public void execute(Runnable command) {
    this.delegate.execute(command);
  }

  /**
   * Same as calling the constructor with these arguments.
   */
  public static FbListeningPrioritizedThreadPoolExecutor createPrioritizedExecutor(
      String name,
      int maxConcurrent,
      Executor executor,
      Lazy<ThreadWorkLogger> threadWorkLogger) {
    return new FbListeningPrioritizedThreadPoolExecutor(
        name,
        maxConcurrent,
        executor,
        threadWorkLogger);
  }


  protected FbListeningPrioritizedThreadPoolExecutor.ListenablePrioritizedRunnableFuture<?> newPrioritizedRunnableFuture(Runnable runnable, PrioritizedExecutorService.TaskPriority priority) {
    return new FbListeningPrioritizedThreadPoolExecutor.ListenablePrioritizedRunnableFuture<>(runnable, priority);
  }

  protected <T> FbListeningPrioritizedThreadPoolExecutor.ListenablePrioritizedRunnableFuture<T> newPrioritizedCallableFuture(Callable<T> callable, PrioritizedExecutorService.TaskPriority priority) {
    return new FbListeningPrioritizedThreadPoolExecutor.ListenablePrioritizedRunnableFuture<>(callable, priority);
  }

  /**
   * The superclass keeps the task and priority for ordering. Every Future and listener call goes
   * to the inner ListenableFutureTask, and run executes only that task.
   */
  protected static class ListenablePrioritizedRunnableFuture<T> extends PrioritizedRunnableFuture<T> implements ListenableFuture<T> {
    private final ListenableFutureTask<T> future;

    public ListenablePrioritizedRunnableFuture(Callable<T> callable, PrioritizedExecutorService.TaskPriority priority) {
      super(callable, priority);
      // The callable is passed to both super and this task, but it runs once, because run is
      // overridden to call only the task.
      this.future = ListenableFutureTask.create(callable);
    }

    public ListenablePrioritizedRunnableFuture(Runnable runnable, PrioritizedExecutorService.TaskPriority priority) {
      super(runnable, priority);
      // A plain runnable completes with a null result.
      this.future = ListenableFutureTask.create(runnable, null);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
      return this.future.cancel(mayInterruptIfRunning);
    }

    public boolean isCancelled() {
      return this.future.isCancelled();
    }

    public boolean isDone() {
      return this.future.isDone();
    }

    public T get() throws InterruptedException, ExecutionException {
      return this.future.get();
    }

    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.future.get(timeout, unit);
    }

    public void run() {
      this.future.run();
    }

    public void addListener(Runnable listener, Executor executor) {
      this.future.addListener(listener, executor);
    }
  }

  private static class PriorityComparator implements Comparator<Runnable> {
    private PriorityComparator() {
    }

    /**
     * Higher ordinals sort first, and ties go to the lower creation index. For example, ordinals 2
     * and 0 give -compare(2, 0) = -1, so ordinal 2 is taken first. Creation indexes 5 and 7 give
     * -1, so index 5 runs first. A prioritized task comes before a plain Runnable, and two plain
     * Runnables compare as equal.
     */
    public int compare(Runnable first, Runnable second) {
      int result = 0;
      if (first instanceof PrioritizedRunnable && second instanceof PrioritizedRunnable) {
        PrioritizedRunnable firstTask = (PrioritizedRunnable)first;
        PrioritizedRunnable secondTask = (PrioritizedRunnable)second;
        result = -Ints.compare(firstTask.getPriority().ordinal(), secondTask.getPriority().ordinal());
        if (result == 0) {
          result = Longs.compare(firstTask.getCreationIndex(), secondTask.getCreationIndex());
        }
      } else if (first instanceof PrioritizedRunnable) {
        result = -1;
      } else if (second instanceof PrioritizedRunnable) {
        result = 1;
      }

      return result;
    }
  }
}
