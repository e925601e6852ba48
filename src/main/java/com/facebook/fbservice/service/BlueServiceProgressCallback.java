package com.facebook.fbservice.service;

/**
 * Gets the partial results that a handler reports while its operation runs.
 */
public interface BlueServiceProgressCallback {
  void onOperationProgress(OperationResult result);
}
