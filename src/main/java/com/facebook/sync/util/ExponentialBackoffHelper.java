package com.facebook.sync.util;

import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;

import javax.annotation.Nullable;

/**
 * Runs an operation until it succeeds, waiting between failed attempts: the first wait is the
 * initial backoff, and each later one twice the one before, up to the maximum. The operation is
 * told of each wait before it starts.
 */
public class ExponentialBackoffHelper<T> {

  /** The outcome of one attempt: whether it succeeded, and its value if it did. */
  public static class ExecutionResult<T> {
    public final boolean success;
    @Nullable public final T value;

    public ExecutionResult(boolean success, @Nullable T value) {
      this.success = success;
      this.value = value;
    }
  }

  /** One attempt of the work, and what to do when a failed attempt is followed by a wait. */
  public interface ExponentialBackoffOperation<T> {
    ExecutionResult<T> execute();

    void onBackoff(long backoffTime);
  }

  private final long maxBackoffMs;
  private final long initialBackoffMs;
  private final ExponentialBackoffOperation<T> operation;

  ExponentialBackoffHelper(
      long maxBackoffMs, long initialBackoffMs, ExponentialBackoffOperation<T> operation) {
    Preconditions.checkArgument(initialBackoffMs > 0 && initialBackoffMs <= maxBackoffMs);
    this.maxBackoffMs = maxBackoffMs;
    this.initialBackoffMs = initialBackoffMs;
    this.operation = Preconditions.checkNotNull(operation);
  }

  /**
   * The value of the first attempt that succeeds. An interrupt during a wait ends the run: the
   * thread's interrupt flag is set again and the interrupt is thrown on, wrapped.
   */
  @Nullable
  public T run() {
    long backoffMs = initialBackoffMs;
    while (true) {
      ExecutionResult<T> result = operation.execute();
      if (result.success) {
        return result.value;
      }
      operation.onBackoff(backoffMs);
      try {
        Thread.sleep(backoffMs);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        throw Throwables.propagate(e);
      }
      backoffMs = Math.min(backoffMs * 2, maxBackoffMs);
    }
  }
}
