package com.facebook.sync.delta;

/**
 * Told when {@link SyncPayloadHandler} starts applying a payload, and when it has applied all of
 * it or stopped on a failure. Each method does nothing unless overridden.
 */
public interface SyncPayloadHandler$SyncPayloadHandlerCallback {
  default void onSyncStart() {
  }

  default void onSyncComplete() {
  }

  default void onFailure() {
  }
}
