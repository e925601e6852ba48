/*
 * Feed event that holds a pull speed and maps it to one of three fixed label strings.
 */
package com.facebook.feed.util.event;

public class RefreshEvent$PullToRefreshEvent extends FeedEvent {
  private final float speed;

  public RefreshEvent$PullToRefreshEvent(float speed) {
    this.speed = speed;
  }

  public String getSpeedLabel() {
    // Thresholds are inclusive: 14000 gives fast, 9000 gives medium, and 6999 gives slow.
    if (speed >= 14000) {
      return "pull_to_refresh_fast";
    } else if (speed >= 7000) {
      return "pull_to_refresh_medium";
    } else {
      return "pull_to_refresh_slow";
    }
  }
}
