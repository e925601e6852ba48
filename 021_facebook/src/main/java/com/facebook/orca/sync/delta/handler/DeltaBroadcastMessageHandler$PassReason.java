package com.facebook.orca.sync.delta.handler;

/**
 * Represents multiple types of result we can get after running handleNewMessage.
 */
enum DeltaBroadcastMessageHandler$PassReason {
  /**
   * Written to the database; the other two values mean skipped.
   */
  NOT_PASSED,
  THREAD_FETCHED,
  THREAD_NONEXISTENT
}
