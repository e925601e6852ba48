package com.facebook.datasource;

/**
 * Data Subscriber interface.
 *
 * <p>To receive updates, a data subscriber has to subscribe to a {@link DataSource}.
 *
 * @param <T> type of result object
 */
public interface DataSubscriber<T> {
  /**
   * Receives a result that can be accessed via the {@link DataSource} object.
   */
  void onNewResult(DataSource<T> dataSource);

  /**
   * The failure can be accessed via dataSource.getFailure().
   */
  void onFailure(DataSource<T> dataSource);
}
