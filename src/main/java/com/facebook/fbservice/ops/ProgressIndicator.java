package com.facebook.fbservice.ops;

/**
 * Shows that an operation is running: shown when it starts, taken down when it ends.
 */
public interface ProgressIndicator {
  void beginShowingProgress();

  void stopShowingProgress();
}
