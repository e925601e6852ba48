package com.facebook.feed.tooltip;

import com.facebook.feed.util.event.StoryEvents;

/**
 * Told when the viewer comes back to the feed after following a story's outbound link.
 */
public interface FeedOutboundReturnDetector$OutboundReturnListener {
  /**
   * @param timeSpentOutboundMs how long the viewer was away since the click
   */
  void onOutboundReturn(StoryEvents.OutboundClickedEvent event, long timeSpentOutboundMs);
}
