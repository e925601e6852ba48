package com.facebook.imagepipeline.datasource;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

/**
 * This class allows converting DataSource to a ListenableFuture.
 *
 * <p>The returned future will contain the result or an exception when the DataSource gets in final
 * state!
 */
public class DataSourceToFutureAdapter<T>
    extends ForwardingListenableFuture.SimpleForwardingListenableFuture<T> {

  final DataSource<T> dataSource;
  final SettableFuture<T> settableFuture;

  /**
   * Creates a new instance of the adapter.
   *
   * @param dataSource data source to be converted
   */
  public static <T> DataSourceToFutureAdapter<T> create(DataSource<T> dataSource) {
    return new DataSourceToFutureAdapter<T>(dataSource, SettableFuture.<T>create());
  }

  private DataSourceToFutureAdapter(
      DataSource<T> dataSource,
      SettableFuture<T> settableFuture) {
    super(settableFuture);
    this.dataSource = dataSource;
    this.settableFuture = settableFuture;
    // The fields are assigned before subscribing because a subscriber may be notified right away.
    dataSource.subscribe(new DataSubscriber<T>() {
      @Override
      public void onNewResult(DataSource<T> dataSource) {
        // Intermediate results are ignored; only a finished data source completes the future,
        // after which the data source is closed.
        if (dataSource.isFinished()) {
          DataSourceToFutureAdapter.this.settableFuture.set(dataSource.getResult());
          DataSourceToFutureAdapter.this.dataSource.close();
        }
      }

      @Override
      public void onFailure(DataSource<T> dataSource) {
        Throwable throwable = dataSource.getFailureCause();
        if (throwable == null) {
          // A failure without a cause still completes the future exceptionally.
          throwable = new RuntimeException("DataSourceFailed");
        }
        DataSourceToFutureAdapter.this.settableFuture.setException(throwable);
        DataSourceToFutureAdapter.this.dataSource.close();
      }
    }, MoreExecutors.directExecutor());
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    // The data source is closed first so the underlying request is cancelled along with the
    // future.
    dataSource.close();
    return super.cancel(mayInterruptIfRunning);
  }
}
