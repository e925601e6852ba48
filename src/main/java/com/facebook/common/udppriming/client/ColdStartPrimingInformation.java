package com.facebook.common.udppriming.client;

import javax.annotation.Nullable;

/**
 * What the process knows about its cold start, for UDP priming: whether the cold start is still
 * on (until the first feed load is recorded), when that load started and how many stories it
 * brought, whether advanced priming is on, and the last priming request sent during the cold
 * start with its server.
 */
public class ColdStartPrimingInformation {
  private static final ColdStartPrimingInformation INSTANCE = new ColdStartPrimingInformation();

  private boolean coldStart = true;
  private boolean advancedPrimingEnabled;
  private long feedLoadStartTimeMs = -1;
  private int feedLoadCount = -1;
  @Nullable private String savedRequest;
  @Nullable private String savedServerHost;

  public static ColdStartPrimingInformation getInstance() {
    return INSTANCE;
  }

  public synchronized boolean isColdStart() {
    return coldStart;
  }

  public synchronized void setAdvancedPrimingEnabled(boolean advancedPrimingEnabled) {
    this.advancedPrimingEnabled = advancedPrimingEnabled;
  }

  /**
   * Records the first feed load of the process; it ends the cold start, and later loads are not
   * recorded.
   */
  public synchronized void record(long startTimeMs, int count) {
    if (!coldStart) {
      return;
    }
    feedLoadStartTimeMs = startTimeMs;
    feedLoadCount = count;
    coldStart = false;
  }

  public synchronized void saveRequest(String request, String serverHost) {
    savedRequest = request;
    savedServerHost = serverHost;
  }
}
