/*
 * Holds one data value with a status, a loading flag and a version counter for a single-threaded
 * caller. setData picks the status from the data type and increments version, and clearData
 * returns data, status and version to their starting state. cleanupFragments does nothing unless a
 * subclass overrides it.
 */
package com.facebook.timeline.data;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public abstract class TimelineDataSource<T> implements DataSource<T>, NeedsFragmentCleanup {

  /**
   * LOCAL data counts as a preview, the same as PREVIEW; only ALL maps to the status that means
   * all data is loaded.
   */
  private static final Map<DataSource$DataType, DataSource$DataStatus> dataStatusByType =
      ImmutableMap.of(
          DataSource$DataType.ALL, DataSource$DataStatus.ALL_DATA_LOADED,
          DataSource$DataType.PREVIEW, DataSource$DataStatus.PREVIEW_LOADED,
          DataSource$DataType.LOCAL, DataSource$DataStatus.PREVIEW_LOADED);

  protected T data;
  protected int version = 0;
  protected DataSource$DataStatus dataStatus = DataSource$DataStatus.UNINITIALIZED;
  protected DataSource$LoadingStatus loadingStatus = DataSource$LoadingStatus.IDLE;

  /**
   * Each call increments version, even when the same object is set again, so two reads of
   * getVersion differ after any set.
   */
  public void setData(T data, DataSource$DataType dataType) {
    this.data = data;
    dataStatus = dataStatusByType.get(dataType);
    version++;
  }

  public Optional<T> getData() {
    return Optional.fromNullable(data);
  }

  public int getVersion() {
    return version;
  }

  public boolean hasData() {
    return data != null;
  }

  public DataSource$DataStatus getDataStatus() {
    return dataStatus;
  }

  public DataSource$LoadingStatus getLoadingStatus() {
    return loadingStatus;
  }

  public void setLoading() {
    loadingStatus = DataSource$LoadingStatus.LOADING;
  }

  public void setIdle() {
    loadingStatus = DataSource$LoadingStatus.IDLE;
  }

  @Override
  public void cleanupFragments() {
    // Override this
  }

  public void reset() {
    clearData();
  }

  /**
   * version returns to 0, the same value a new source starts with; loadingStatus is left
   * unchanged.
   */
  public void clearData() {
    data = null;
    dataStatus = DataSource$DataStatus.UNINITIALIZED;
    version = 0;
  }
}
