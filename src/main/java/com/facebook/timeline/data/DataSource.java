package com.facebook.timeline.data;

import com.google.common.base.Optional;

/**
 * Data that a timeline screen shows: what has been loaded so far and whether a load is running.
 */
public interface DataSource<T> {
  Optional<T> getData();

  boolean hasData();

  DataSource$DataStatus getDataStatus();

  DataSource$LoadingStatus getLoadingStatus();
}
