package com.facebook.user.model;

/**
 * When a user was last active, in ms since the epoch, as the server reported it.
 */
public class LastActive {

  private final long timestamp;

  public LastActive(long timestamp) {
    this.timestamp = timestamp;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public long getLastActiveTime() {
    return timestamp;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof LastActive && ((LastActive) o).timestamp == timestamp;
  }

  @Override
  public int hashCode() {
    return (int) (timestamp ^ (timestamp >>> 32));
  }
}
