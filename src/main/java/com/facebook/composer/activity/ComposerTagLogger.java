/*
 * Each logTags call builds one event and queues it in memory, and nothing reaches the analytics
 * logger until flush. flush reports the queued events in the order they were added, then empties
 * the queue, so a second flush with no new tags sends nothing.
 */
package com.facebook.composer.activity;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.ipc.composer.intent.ComposerTargetData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Collects the people tagged in the composer's photos and logs them together when the composer
 * closes ({@link #flush}).
 */
class ComposerTagLogger {
  private final AnalyticsLogger analyticsLogger;
  private final List<HoneyClientEvent> pending = new ArrayList<>();

  ComposerTagLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  void logTags(Collection<Long> taggedUserIds, String sessionId,
      @Nullable ComposerTargetData targetData) {
    // tag_count and tagged_ids come from the same collection, and the ids go as one string from
    // its toString, such as "[1, 2]" for a list of two ids.
    HoneyClientEvent event = new HoneyClientEvent("composer_photo_tags")
        .setModule("composer")
        .addParameter("composer_session_id", sessionId)
        .addParameter("tag_count", taggedUserIds.size())
        .addParameter("tagged_ids", taggedUserIds.toString());
    if (targetData != null) {
      event.addParameter("target_id", targetData.targetId);
    }
    pending.add(event);
  }

  /** Sends what was collected. */
  void flush() {
    for (HoneyClientEvent event : pending) {
      analyticsLogger.reportEvent(event);
    }
    pending.clear();
  }
}
