package com.facebook.orca.sync.service;

import com.facebook.fbservice.service.OperationType;

/**
 * The operations of the messages sync queue.
 */
public class MessagesSyncOperationTypes {
  public static final OperationType ENSURE_SYNC = new OperationType("ensure_messages_sync");
  public static final OperationType FULL_REFRESH = new OperationType("messages_full_refresh");
  public static final OperationType DELTA_FETCH = new OperationType("messages_delta_fetch");
  public static final OperationType THREAD_FETCH = new OperationType("messages_thread_fetch");
}
