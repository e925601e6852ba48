package com.facebook.feed.ui;

import com.facebook.feed.util.event.FeedEvent;

/**
 * A debugging request to cut the feed's loaded stories after the given position.
 */
public class DebugScissorsEvent extends FeedEvent {
  public final int position;

  public DebugScissorsEvent(int position) {
    this.position = position;
  }
}
