package com.facebook.http.observer;

import com.facebook.common.util.TriState;

import java.util.concurrent.atomic.AtomicLong;

/**
 * What one HTTP exchange cost: bytes each way, whether the connection was new or reused, the
 * remote address, retries, and when it finished.
 */
public class HttpFlowStatistics {

  /** A byte count that the streams of the exchange add to. */
  public static class Counter {
    private final AtomicLong count = new AtomicLong();

    public void add(long bytes) {
      count.addAndGet(bytes);
    }

    public long get() {
      return count.get();
    }
  }

  public final Counter requestHeaderBytes = new Counter();
  public final Counter requestBodyBytes = new Counter();
  public final Counter responseHeaderBytes = new Counter();
  public final Counter responseBodyBytes = new Counter();

  private volatile TriState connectionReused = TriState.UNSET;
  private volatile String remoteAddress;
  private volatile boolean newConnection;
  private volatile int retries;
  private volatile long finishedAtMs;

  public void setConnectionFlag(TriState connectionReused) {
    this.connectionReused = connectionReused;
  }

  public TriState getConnectionFlag() {
    return connectionReused;
  }

  public void setRemoteAddress(String remoteAddress) {
    this.remoteAddress = remoteAddress;
  }

  public String getRemoteAddress() {
    return remoteAddress;
  }

  public void markNewConnection() {
    newConnection = true;
  }

  public boolean isNewConnection() {
    return newConnection;
  }

  public void markRetry() {
    retries++;
  }

  public int getRetries() {
    return retries;
  }

  public void markFinished() {
    finishedAtMs = System.currentTimeMillis();
  }

  public long getFinishedAtMs() {
    return finishedAtMs;
  }
}
