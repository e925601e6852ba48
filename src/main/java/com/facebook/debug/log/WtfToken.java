package com.facebook.debug.log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Marks one place that reports "what a terrible failure" errors. A token reports its first wtf at
 * the WTF level; later ones from the same place are logged as plain errors, so one broken call
 * site cannot flood the reports.
 */
public class WtfToken {
  private final AtomicBoolean mReported = new AtomicBoolean(false);

  /**
   * True only the first time it is called for this token.
   */
  boolean claimFirstReport() {
    return mReported.compareAndSet(false, true);
  }
}
