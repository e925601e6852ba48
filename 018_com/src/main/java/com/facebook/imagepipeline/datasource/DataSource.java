package com.facebook.imagepipeline.datasource;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Data source represents the way to access any asynchronously provided data.
 */
public interface DataSource<T> {

  /**
   * @return whether the result was set at least once
   */
  boolean hasResult();

  /**
   * Gets the result. The value can be null even when result was set.
   * If result is of reference-counted type (CloseableReference),
   * the client should close the result to ensure that associated resources are released.
   */
  @Nullable T getResult();

  /**
   * @return whether the data source completed, i.e. not 'in progress'. It can have either failed
   * or succeeded.
   */
  boolean isFinished();

  /**
   * Returns the failure cause if the data source failed, otherwise null.
   * @return null if data source did not fail yet, otherwise a throwable.
   */
  @Nullable Throwable getFailureCause();

  /**
   * Closes the data source, the implementation may choose to release the result, cancel the request,
   * etc.
   */
  void close();

  /**
   * Subscribe to the updates of the data source.
   *
   * The implementation will call methods of the {@code dataSubscriber} on the {@code executor}
   * thread, similarly to how listeners to ListenableFuture behave.
   *
   * To unsubscribes, call {@link #close()} method.
   */
  void subscribe(DataSubscriber<T> dataSubscriber, Executor executor);
}
