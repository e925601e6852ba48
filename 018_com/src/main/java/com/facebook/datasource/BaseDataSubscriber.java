package com.facebook.datasource;

/**
 * Base implementation for DataSubscribers.
 *
 * <p>The subscriber closes the data source after {@link #onFailure(DataSource)}, and after
 * {@link #onNewResult(DataSource)} once the data source is finished.
 *
 * @param <T> type of result object
 */
public abstract class BaseDataSubscriber<T> implements DataSubscriber<T> {

  @Override
  public final void onFailure(DataSource<T> dataSource) {
    try {
      onFailureImpl(dataSource);
    } finally {
      // Closed in finally, so the source is released even if onFailureImpl throws.
      dataSource.close();
    }
  }

  @Override
  public final void onNewResult(DataSource<T> dataSource) {
    try {
      onNewResultImpl(dataSource);
    } finally {
      // An unfinished source stays open for further results. Once finished it is closed, even if
      // onNewResultImpl threw.
      if (dataSource.isFinished()) {
        dataSource.close();
      }
    }
  }

  /**
   * Receives a result that can be accessed via the {@link DataSource} object.
   */
  protected abstract void onNewResultImpl(DataSource<T> dataSource);

  /**
   * The failure can be accessed via dataSource.getFailure().
   */
  protected abstract void onFailureImpl(DataSource<T> dataSource);
}
