package com.facebook.orca.sync.service;

import com.facebook.fbservice.service.OperationType;

/**
 * The operations of the messages sync queue, under the names that the app's operation-to-queue
 * table gives them.
 */
public class MessagesSyncOperationTypes {
  public static final OperationType ENSURE_SYNC = new OperationType("ensure_sync");
  public static final OperationType FULL_REFRESH = new OperationType("force_full_refresh");
  public static final OperationType DELTA_FETCH = new OperationType("deltas");
  public static final OperationType THREAD_FETCH = new OperationType("messages_thread_fetch");
}
