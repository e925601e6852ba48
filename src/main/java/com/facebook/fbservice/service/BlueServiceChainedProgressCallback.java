package com.facebook.fbservice.service;

/**
 * A progress callback that passes each progress result through a chained step before the
 * callback it wraps.
 */
public class BlueServiceChainedProgressCallback implements BlueServiceProgressCallback {

  /** Sees a progress result and gives back the one to pass on. */
  public interface ChainedProgressCallback {
    OperationResult onOperationProgress(OperationResult result);
  }

  private final ChainedProgressCallback chained;
  private final BlueServiceProgressCallback next;

  public BlueServiceChainedProgressCallback(
      ChainedProgressCallback chained, BlueServiceProgressCallback next) {
    this.chained = chained;
    this.next = next;
  }

  @Override
  public void onOperationProgress(OperationResult result) {
    OperationResult passed = chained.onOperationProgress(result);
    if (next != null) {
      next.onOperationProgress(passed);
    }
  }
}
