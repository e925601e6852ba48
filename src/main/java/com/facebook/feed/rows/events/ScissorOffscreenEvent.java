package com.facebook.feed.rows.events;

import com.facebook.feed.rows.core.events.KeyedEvent;

/**
 * The scissor row (the mark where the feed was cut) left the screen.
 */
public class ScissorOffscreenEvent implements KeyedEvent<String> {
  @Override
  public String getKey() {
    // Constant key: every instance of this event shares the same key.
    return "ScissorOffscreenEvent";
  }
}
