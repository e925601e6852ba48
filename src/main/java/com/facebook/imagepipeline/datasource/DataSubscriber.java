package com.facebook.imagepipeline.datasource;

/**
 * Told when a {@link DataSource} has a new result or has failed; called on the executor given
 * with the subscription.
 */
public interface DataSubscriber<T> {

  void onNewResult(DataSource<T> dataSource);

  void onFailure(DataSource<T> dataSource);
}
