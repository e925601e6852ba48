package com.facebook.messaging.model.threads;

/**
 * What a thread's last visited timestamp records: the viewer opening the thread, or a time
 * reported by the server.
 */
public enum LastVisitedTimestampType {
  NONE,
  VISITED,
  SERVER
}
