/*
 * Checks TimeWindowThrottlingPolicy with a clock the test moves by hand: each event name may be
 * logged three times within 1000 ticks, and each name is counted on its own.
 */
package com.facebook.analytics.throttling;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.common.time.MonotonicClock;

import org.junit.Test;

public class TimeWindowThrottlingPolicyTest {

  private long now = 1000;
  private final MonotonicClock clock = new MonotonicClock() {
    @Override
    public long now() {
      return now;
    }
  };

  @Test
  public void eventsBeyondTheWindowLimitAreThrottledUntilTheNextWindow() {
    // The assertions read the arguments as a window of 1000 and a limit of 3.
    TimeWindowThrottlingPolicy policy = new TimeWindowThrottlingPolicy(clock, 1000, 3);

    assertTrue(policy.shouldLog("image_fetch"));
    assertTrue(policy.shouldLog("image_fetch"));
    assertTrue(policy.shouldLog("image_fetch"));
    assertFalse(policy.shouldLog("image_fetch"));
    // Another kind of event has a window of its own.
    assertTrue(policy.shouldLog("video_fetch"));

    // At 1999 the window that began at 1000 is still open. One more tick, to 2000, starts a new
    // window.
    now += 999;
    assertFalse(policy.shouldLog("image_fetch"));
    now += 1;
    assertTrue(policy.shouldLog("image_fetch"));
  }
}
