package com.facebook.orca.server;

import com.facebook.fbservice.service.OperationType;

/**
 * The messaging operations that go through the blue service.
 */
public final class OperationTypes {
  /**
   * Marks a thread read, unread or otherwise (MarkThreadParams).
   */
  public static final OperationType MARK_THREAD = new OperationType("mark_thread");

  /**
   * Stores the composer's unsent text as the thread's draft.
   */
  public static final OperationType SAVE_DRAFT = new OperationType("save_draft");

  /**
   * Deletes messages of a thread (DeleteMessagesParams).
   */
  public static final OperationType DELETE_MESSAGES = new OperationType("delete_messages");

  /**
   * Sends a message (SendMessageParams under "sendMessageParams"); the send queue's operation.
   */
  public static final OperationType SEND_MESSAGE = new OperationType("send");

  /**
   * Deletes a whole thread (DeleteThreadParams under "deleteThreadParams").
   */
  public static final OperationType DELETE_THREAD = new OperationType("delete_thread");

  private OperationTypes() {
  }
}
