package com.facebook.composer.activity;

import android.os.SystemClock;

/**
 * Times the composer's first draw: from the start of binding views and controllers to the end of
 * the first refresh.
 */
class ComposerPerfMarker {
  private long firstDrawStartMs = -1;
  private long firstDrawDurationMs = -1;

  void markFirstDrawStart() {
    firstDrawStartMs = SystemClock.uptimeMillis();
  }

  void markFirstDrawEnd() {
    if (firstDrawStartMs >= 0) {
      firstDrawDurationMs = SystemClock.uptimeMillis() - firstDrawStartMs;
    }
  }

  /** How long the first draw took, or -1 before it has ended. */
  long getFirstDrawDurationMs() {
    return firstDrawDurationMs;
  }
}
