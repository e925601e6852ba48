package com.facebook.analytics.logger;

/**
 * Decides whether one more event of a kind may be logged now; a policy that says no has
 * throttled the event, and the caller drops it.
 */
public interface EventThrottlingPolicy {

  /**
   * True when the event under this key may be logged; counts it if so.
   */
  boolean shouldLog(String eventKey);
}
