/*
 * Tracks the overall protiles load state, which starts at IDLE. isLoading and isFailed each test
 * for one state, so IDLE and COMPLETED both read as neither.
 */
package com.facebook.timeline.protiles.model;

public class ProtilesLoadingData {
  private ProtilesLoadingData$ProtilesLoadState loadState;

  public ProtilesLoadingData() {
    loadState = ProtilesLoadingData$ProtilesLoadState.IDLE;
  }

  public final void setLoadState(ProtilesLoadingData$ProtilesLoadState loadState) {
    this.loadState = loadState;
  }

  public final boolean isLoading() {
    return loadState == ProtilesLoadingData$ProtilesLoadState.LOADING;
  }

  public final boolean isFailed() {
    return loadState == ProtilesLoadingData$ProtilesLoadState.FAILED;
  }
}
