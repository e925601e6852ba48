package com.facebook.datasource;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Data source interface.
 *
 * <p>A datasource represents a chunk of work which will eventually produce a result of type T.
 *
 * @param <T> the type of result this data source will produce
 */
public interface DataSource<T> {

  /**
   * Subscribe to updates from the data source.
   *
   * @param dataSubscriber subscribing to the data source
   * @param executor the executor to be used for delivery
   */
  void subscribe(
      DataSubscriber<T> dataSubscriber,
      Executor executor);

  /**
   * Is this data source done?
   *
   * <p>Note: When the data source hasn't finished, then it is still in progress.
   *
   * @return true when work is complete, false otherwise
   */
  boolean isFinished();

  /**
   * Does this data source have any result?
   *
   * @return true if the data source has result object, false otherwise
   */
  boolean hasResult();

  /**
   * Returns the result.
   */
  @Nullable T getResult();

  /**
   * Get failure cause if this data source finished with a failure.
   *
   * @return Throwable that caused a failure or {@code null} otherwise.
   */
  @Nullable Throwable getFailure();

  /**
   * Closes the data source and frees up resources associated with this data source.
   *
   * <p>Once closed, the datasource signals no more data via {@link DataSubscriber#onNewResult(DataSource)}
   * or {@link DataSubscriber#onFailure(DataSource)}.
   */
  void close();
}
