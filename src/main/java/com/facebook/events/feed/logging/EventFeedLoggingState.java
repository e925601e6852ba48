package com.facebook.events.feed.logging;

/**
 * Tracks which event feed loggers of a shared sequence have finished.
 */
public interface EventFeedLoggingState {
  void markFinished(String sequenceId);
}
