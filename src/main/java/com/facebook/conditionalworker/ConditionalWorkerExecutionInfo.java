package com.facebook.conditionalworker;

import javax.annotation.Nullable;

/**
 * What a worker is told about the run it is executed in: the states that held when it started.
 */
public class ConditionalWorkerExecutionInfo {

  @Nullable private final States.NetworkState networkState;
  @Nullable private final States.AppState appState;

  public ConditionalWorkerExecutionInfo(
      @Nullable States.NetworkState networkState, @Nullable States.AppState appState) {
    this.networkState = networkState;
    this.appState = appState;
  }

  @Nullable
  public States.NetworkState getNetworkState() {
    return networkState;
  }

  @Nullable
  public States.AppState getAppState() {
    return appState;
  }
}
