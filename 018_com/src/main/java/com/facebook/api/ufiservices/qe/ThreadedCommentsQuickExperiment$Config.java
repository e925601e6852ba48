/*
 * Wraps the threaded comments type parsed from the experiment's status string and answers two
 * questions about it.
 */
package com.facebook.api.ufiservices.qe;

import javax.annotation.concurrent.Immutable;

/**
 * Config class for {@link ThreadedCommentsQuickExperiment}
 */
@Immutable
public class ThreadedCommentsQuickExperiment$Config {

  public final ThreadedCommentsQuickExperiment$ThreadedCommentsType threadedCommentsType;

  public ThreadedCommentsQuickExperiment$Config(String status) {
    threadedCommentsType = ThreadedCommentsQuickExperiment$ThreadedCommentsType.fromString(status);
  }

  public boolean isThreadedOrRankedEnabled() {
    // True for THREADED_ENABLED or RANKED_ENABLED, so turning on ranking also counts as turning on
    // threading.
    return threadedCommentsType.equals(ThreadedCommentsQuickExperiment$ThreadedCommentsType.THREADED_ENABLED)
      || isRankedEnabled();
  }

  public boolean isRankedEnabled() {
    return threadedCommentsType.equals(ThreadedCommentsQuickExperiment$ThreadedCommentsType.RANKED_ENABLED);
  }
}
