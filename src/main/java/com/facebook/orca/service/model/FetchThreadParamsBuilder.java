/*
 * Collects the values for a FetchThreadParams one at a time and passes itself to the
 * FetchThreadParams constructor in build(), which reads the values back through the getters. A
 * caller can use setFrom to copy existing params, change only a few values such as the data
 * freshness, and build again. Each setter returns this so calls can be chained.
 */
package com.facebook.orca.service.model;

import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.messaging.model.threads.ThreadCriteria;

import javax.annotation.Nullable;

/**
 * Builds {@link FetchThreadParams}. Freshness starts at CHECK_SERVER_FOR_NEW_DATA, the timestamp
 * check off and the since timestamp at -1.
 */
public class FetchThreadParamsBuilder {
  /**
   * Stays null until setThreadCriteria or setFrom assigns it; build() does not check it.
   */
  private ThreadCriteria threadCriteria;
  private DataFreshnessParam dataFreshness = DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA;
  private DataFreshnessParam originalDataFreshness;
  /**
   * Stays 0 unless setMessageCount or setFrom assigns it.
   */
  private int messageCount;
  private boolean checkTimestamp;
  private long sinceTimestamp = -1;

  /**
   * Package-private, so code outside the package starts from FetchThreadParams.newBuilder().
   */
  FetchThreadParamsBuilder() {
  }

  /**
   * Copies every field of the params.
   */
  public FetchThreadParamsBuilder setFrom(FetchThreadParams params) {
    this.threadCriteria = params.getThreadCriteria();
    this.dataFreshness = params.getDataFreshness();
    this.originalDataFreshness = params.getOriginalDataFreshness();
    this.messageCount = params.getMessageCount();
    this.checkTimestamp = params.isCheckTimestamp();
    this.sinceTimestamp = params.getSinceTimestamp();
    return this;
  }

  public ThreadCriteria getThreadCriteria() {
    return threadCriteria;
  }

  public FetchThreadParamsBuilder setThreadCriteria(ThreadCriteria threadCriteria) {
    this.threadCriteria = threadCriteria;
    return this;
  }

  public DataFreshnessParam getDataFreshness() {
    return dataFreshness;
  }

  public FetchThreadParamsBuilder setDataFreshness(DataFreshnessParam dataFreshness) {
    this.dataFreshness = dataFreshness;
    return this;
  }

  public DataFreshnessParam getOriginalDataFreshness() {
    return originalDataFreshness;
  }

  public FetchThreadParamsBuilder setOriginalDataFreshness(
      @Nullable DataFreshnessParam originalDataFreshness) {
    this.originalDataFreshness = originalDataFreshness;
    return this;
  }

  public int getMessageCount() {
    return messageCount;
  }

  public FetchThreadParamsBuilder setMessageCount(int messageCount) {
    this.messageCount = messageCount;
    return this;
  }

  public boolean isCheckTimestamp() {
    return checkTimestamp;
  }

  /**
   * Turns the timestamp check on: the server is asked only for changes since the since
   * timestamp.
   */
  public FetchThreadParamsBuilder withTimestampCheck() {
    // No call here turns the check back off; only setFrom with params whose check is off resets it
    // to false.
    this.checkTimestamp = true;
    return this;
  }

  public long getSinceTimestamp() {
    return sinceTimestamp;
  }

  public FetchThreadParamsBuilder setSinceTimestamp(long sinceTimestamp) {
    this.sinceTimestamp = sinceTimestamp;
    return this;
  }

  /**
   * Each call makes a new instance from the current values, so one builder can produce several
   * params, for example before and after a setDataFreshness call.
   */
  public FetchThreadParams build() {
    return new FetchThreadParams(this);
  }
}
