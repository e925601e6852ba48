package com.facebook.common.ratelimiter;

import com.facebook.common.time.Clock;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

/**
 * Allows at most a number of actions in any period of time.
 */
public class RateLimiter {
  private final Clock mClock;
  private final int mMaxActions;
  private final long mPeriodMs;

  @GuardedBy("this")
  private final ArrayDeque<Long> mActionTimes = new ArrayDeque<Long>();

  public RateLimiter(Clock clock, int maxActions, long periodMs) {
    this.mClock = clock;
    this.mMaxActions = maxActions;
    this.mPeriodMs = periodMs;
  }

  /**
   * True when an action would be allowed now; nothing is counted.
   */
  public synchronized boolean isAllowed() {
    dropExpired(mClock.now());
    return mActionTimes.size() < mMaxActions;
  }

  /**
   * Counts an action and returns true when one is allowed now; otherwise counts nothing.
   */
  public synchronized boolean tryAcquire() {
    long now = mClock.now();
    dropExpired(now);
    if (mActionTimes.size() >= mMaxActions) {
      return false;
    }
    mActionTimes.addLast(now);
    return true;
  }

  @GuardedBy("this")
  private void dropExpired(long now) {
    while (!mActionTimes.isEmpty() && now - mActionTimes.peekFirst() >= mPeriodMs) {
      mActionTimes.removeFirst();
    }
  }
}
