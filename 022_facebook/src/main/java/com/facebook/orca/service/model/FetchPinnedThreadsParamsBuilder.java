/*
 * Supplies the values that FetchPinnedThreadsParams copies in its constructor; build passes the
 * builder itself, and the builder is marked not thread safe.
 */
package com.facebook.orca.service.model;

import com.facebook.fbservice.service.DataFreshnessParam;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class FetchPinnedThreadsParamsBuilder
{
  /**
   * Defaults: check the server for new data, with timestamp 0.
   */
  private DataFreshnessParam freshnessParam = DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA;
  private long lastTimestamp = 0L;

  public FetchPinnedThreadsParams build()
  {
    return new FetchPinnedThreadsParams(this);
  }

  public DataFreshnessParam getFreshnessParam()
  {
    return this.freshnessParam;
  }

  public long getLastTimestamp()
  {
    return this.lastTimestamp;
  }
}
