package com.facebook.quicklog;

import com.facebook.analytics.logger.UniqueId;

public interface QuickPerformanceLogger {
  void markerStartWithAnnotations(UniqueId id, String key, String value);

  void markerStartWithAnnotationsAt(
      UniqueId id, String key, String value, long timestamp);

  void markerEnd(UniqueId id, int onTime);

  void markerEndWithAction(UniqueId id, ActionType action);

  /**
   * The running marker ends without logging anything, and its state is recycled.
   */
  void markerCancel(UniqueId id);
}
