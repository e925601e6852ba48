package com.facebook.rtcpresence;

import javax.annotation.Nullable;

/**
 * Whether a user can take a call right now, with the reason when not, stamped with the time
 * (monotonic clock) it was learned.
 */
public class RtcPresenceState {
  private final boolean canAcceptCalls;
  @Nullable private final String error;
  @Nullable private final String reason;
  private final long timestamp;

  public RtcPresenceState(
      boolean canAcceptCalls, @Nullable String error, @Nullable String reason, long timestamp) {
    this.canAcceptCalls = canAcceptCalls;
    this.error = error;
    this.reason = reason;
    this.timestamp = timestamp;
  }

  public boolean canAcceptCalls() {
    return canAcceptCalls;
  }

  @Nullable
  public String getError() {
    return error;
  }

  /** The call type, or one of {@link RtcAbortedCallReasonIds} when calls are not possible. */
  @Nullable
  public String getReason() {
    return reason;
  }

  public long getTimestamp() {
    return timestamp;
  }
}
