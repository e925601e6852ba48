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

  /*
   * The same markers by their int id; the instance key tells apart markers of one id that run at
   * once (0 by default), the action id is an ActionType's id.
   */
  void markerStart(int markerId);

  void markerStart(int markerId, int instanceKey);

  void markerTag(int markerId, String tag);

  void markerTag(int markerId, int instanceKey, String tag);

  void markerEnd(int markerId, short actionId);

  void markerEnd(int markerId, int instanceKey, short actionId);
}
