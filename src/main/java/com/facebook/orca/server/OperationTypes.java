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
   * Stores a message the viewer is sending, as pending, before its send starts (the Message under
   * "message"); the pending send queue's operation.
   */
  public static final OperationType INSERT_PENDING_SENT_MESSAGE =
      new OperationType("insert_pending_sent_message");

  /**
   * Deletes a whole thread (DeleteThreadParams under "deleteThreadParams").
   */
  public static final OperationType DELETE_THREAD = new OperationType("delete_thread");

  /**
   * Fetches the threads of a folder (FetchThreadListParams under "fetchThreadListParams").
   */
  public static final OperationType FETCH_THREAD_LIST = new OperationType("fetch_thread_list");

  /**
   * Fetches one thread with its newest messages (FetchThreadParams under "fetchThreadParams").
   */
  public static final OperationType FETCH_THREAD = new OperationType("fetch_thread");

  /**
   * Fetches the ranked thread keys (FetchRankedThreadsParams under "fetchRankedThreadsParams").
   */
  public static final OperationType FETCH_RANKED_THREADS =
      new OperationType("fetch_ranked_threads");

  /**
   * Fetches the pinned threads (FetchPinnedThreadsResult).
   */
  public static final OperationType FETCH_PINNED_THREADS =
      new OperationType("fetch_pinned_threads");

  /**
   * Marks a message as failed to send (UpdateMessageSendErrorParams under
   * "updatedMessageSendErrorParams").
   */
  public static final OperationType UPDATE_FAILED_MESSAGE =
      new OperationType("update_failed_message");

  /**
   * Renames a thread, sets or clears its picture, or changes its notification setting
   * (ModifyThreadParams under "modifyThreadParams").
   */
  public static final OperationType MODIFY_THREAD = new OperationType("modify_thread");

  /**
   * Adds people to a group thread (AddMembersParams under "addMembersParams").
   */
  public static final OperationType ADD_MEMBERS = new OperationType("add_members");

  /**
   * Removes people from a group thread, the viewer too when leaving it (RemoveMemberParams under
   * "removeMemberParams").
   */
  public static final OperationType REMOVE_MEMBER = new OperationType("remove_member");

  /**
   * Fetches the delivery receipts of the viewer's threads, when the new sending states start to
   * be shown (FetchDeliveryReceiptsResult).
   */
  public static final OperationType FETCH_BOOTSTRAPPING_DELIVERY_RECEIPTS =
      new OperationType("fetch_bootstrapping_delivery_receipts");

  private OperationTypes() {
  }
}
