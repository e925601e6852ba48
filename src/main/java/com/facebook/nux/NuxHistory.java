package com.facebook.nux;

import com.facebook.common.time.Clock;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * What a NUX has been through so far: how often and when it was last shown, and whether the user
 * dismissed or completed it. Kept as JSON in shared preferences by its delegate.
 */
public class NuxHistory {
  @JsonProperty("view_count")
  private int viewCount;

  @JsonProperty("last_shown_time")
  private long lastShownTime;

  @JsonProperty("dismissed")
  private boolean dismissed;

  /** When the NUX was completed, or 0 while it is not. */
  @JsonProperty("completed_time")
  private long completedTime;

  public NuxHistory() {
  }

  public NuxHistory incrementViewCount() {
    viewCount++;
    return this;
  }

  public int getViewCount() {
    return viewCount;
  }

  public NuxHistory setLastShownTime(long time) {
    this.lastShownTime = time;
    return this;
  }

  public long getLastShownTime() {
    return lastShownTime;
  }

  public NuxHistory setDismissed(boolean dismissed) {
    this.dismissed = dismissed;
    return this;
  }

  public boolean isDismissed() {
    return dismissed;
  }

  public NuxHistory markCompleted(Clock clock) {
    this.completedTime = clock.now();
    return this;
  }

  public boolean isCompleted() {
    return completedTime != 0;
  }

  /** A NUX is shown again until the user dismisses or completes it. */
  public boolean shouldShow(Clock clock) {
    return !dismissed && !isCompleted();
  }
}
