package com.facebook.orca.database;

import android.os.Bundle;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageDraft;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.server.OperationTypes;
import com.facebook.orca.service.model.AddMembersParams;
import com.facebook.orca.service.model.DeleteMessagesParams;
import com.facebook.orca.service.model.DeleteThreadParams;
import com.facebook.orca.service.model.FetchDeliveryReceiptsResult;
import com.facebook.orca.service.model.FetchThreadParams;
import com.facebook.orca.service.model.FetchThreadResult;
import com.facebook.orca.service.model.ModifyThreadParams;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.orca.service.model.SendMessageParams;
import com.facebook.messaging.model.send.SendError;
import com.facebook.messaging.model.send.SendErrorType;
import com.facebook.orca.service.model.RemoveMemberParams;
import com.facebook.orca.service.model.UpdateMessageSendErrorParams;

/**
 * The filter between the cache and the web handler on the threads and push queues: answers
 * thread fetches from the threads database when the requested freshness allows it, and applies
 * deletions to the database once the handlers behind it have done them (a client-only message
 * deletion goes no further), and stores drafts and failed sends. The thread changes of the thread
 * view (name, picture, notification setting, members) are stored once the server has taken them;
 * their result is the stored summary as changed. A message being sent is stored as pending
 * before its send; once sent it takes the pending one's place, and a failed send marks the
 * pending one failed (with the send error) before the failure goes back. Fetched delivery receipts
 * are stored with the threads' participants. Any other operation is passed on unchanged.
 */
public class DbServiceHandler implements BlueServiceHandler.Filter {
  /** Sequence id for local changes that come from no sync delta. */
  private static final long NO_SEQUENCE_ID = -1L;

  private final DbFetchThreadHandler dbFetchThreadHandler;
  private final DbInsertThreadsHandler dbInsertThreadsHandler;

  public DbServiceHandler(
      DbFetchThreadHandler dbFetchThreadHandler, DbInsertThreadsHandler dbInsertThreadsHandler) {
    this.dbFetchThreadHandler = dbFetchThreadHandler;
    this.dbInsertThreadsHandler = dbInsertThreadsHandler;
  }

  public static DbServiceHandler getInstance(InjectorLike injector) {
    return new DbServiceHandler(
        DbFetchThreadHandler.getInstance(injector), DbInsertThreadsHandler.getInstance(injector));
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler next)
      throws Exception {
    OperationType type = params.getType();
    if (OperationTypes.FETCH_THREAD.equals(type)) {
      return handleFetchThread(params, next);
    } else if (OperationTypes.DELETE_THREAD.equals(type)) {
      return handleDeleteThread(params, next);
    } else if (OperationTypes.DELETE_MESSAGES.equals(type)) {
      return handleDeleteMessages(params, next);
    } else if (OperationTypes.SAVE_DRAFT.equals(type)) {
      return handleSaveDraft(params);
    } else if (OperationTypes.UPDATE_FAILED_MESSAGE.equals(type)) {
      return handleUpdateFailedMessage(params);
    } else if (OperationTypes.INSERT_PENDING_SENT_MESSAGE.equals(type)) {
      return handleInsertPendingSentMessage(params);
    } else if (OperationTypes.SEND_MESSAGE.equals(type)) {
      return handleSendMessage(params, next);
    } else if (OperationTypes.FETCH_BOOTSTRAPPING_DELIVERY_RECEIPTS.equals(type)) {
      return handleFetchDeliveryReceipts(params, next);
    } else if (OperationTypes.MODIFY_THREAD.equals(type)
        || OperationTypes.ADD_MEMBERS.equals(type)
        || OperationTypes.REMOVE_MEMBER.equals(type)) {
      return handleThreadChange(params, next);
    }
    return next.handleOperation(params);
  }

  /**
   * The pending message is kept on this device only until its send; the result is the stored
   * message with its thread's summary.
   */
  private OperationResult handleInsertPendingSentMessage(OperationParams params) {
    Message pendingMessage = params.getBundle().getParcelable("message");
    return OperationResult.forSuccess(dbInsertThreadsHandler.insertPendingMessage(pendingMessage));
  }

  private OperationResult handleSendMessage(OperationParams params, BlueServiceHandler next)
      throws Exception {
    SendMessageParams sendParams = params.getBundle().getParcelable("sendMessageParams");
    Message pendingMessage = sendParams.message;
    // A pending message is stored under its own id, its offline threading id.
    String pendingId = pendingMessage.id;
    OperationResult result;
    try {
      result = next.handleOperation(params);
    } catch (Exception e) {
      dbInsertThreadsHandler.updateMessageSendError(pendingId, sendErrorOf(e.getMessage()));
      throw e;
    }
    if (result == null || !result.isSuccess()) {
      dbInsertThreadsHandler.updateMessageSendError(
          pendingId, sendErrorOf(result != null ? result.getErrorDescription() : null));
      return result;
    }
    Object data = result.getResultData();
    if (!(data instanceof NewMessageResult)) {
      return result;
    }
    return OperationResult.forSuccess(
        dbInsertThreadsHandler.replacePendingMessage(
            pendingId, (NewMessageResult) data, NO_SEQUENCE_ID));
  }

  /**
   * The fetched receipts are stored with the participants of the stored threads.
   */
  private OperationResult handleFetchDeliveryReceipts(
      OperationParams params, BlueServiceHandler next) throws Exception {
    OperationResult result = next.handleOperation(params);
    if (result != null && result.isSuccess()
        && result.getResultData() instanceof FetchDeliveryReceiptsResult) {
      FetchDeliveryReceiptsResult fetched = result.getResultData();
      dbInsertThreadsHandler.updateDeliveryReceipts(fetched.deliveryReceipts);
    }
    return result;
  }

  /**
   * The error of a send that failed for no reason of its own kind, with what the failure said.
   */
  public static SendError sendErrorOf(String description) {
    return SendError.newBuilder()
        .setType(SendErrorType.OTHER)
        .setMessage(description)
        .setRetryAfterMs(-1L)
        .build();
  }

  private OperationResult handleThreadChange(OperationParams params, BlueServiceHandler next)
      throws Exception {
    OperationResult result = next.handleOperation(params);
    if (result == null || !result.isSuccess()) {
      return result;
    }
    Bundle bundle = params.getBundle();
    OperationType type = params.getType();
    ThreadSummary updated;
    if (OperationTypes.MODIFY_THREAD.equals(type)) {
      updated = dbInsertThreadsHandler.modifyThread(
          (ModifyThreadParams) bundle.getParcelable("modifyThreadParams"));
    } else if (OperationTypes.ADD_MEMBERS.equals(type)) {
      updated = dbInsertThreadsHandler.addMembers(
          (AddMembersParams) bundle.getParcelable("addMembersParams"));
    } else {
      updated = dbInsertThreadsHandler.removeMembers(
          (RemoveMemberParams) bundle.getParcelable("removeMemberParams"));
    }
    return updated != null ? OperationResult.forSuccess(updated) : result;
  }

  private OperationResult handleFetchThread(OperationParams params, BlueServiceHandler next)
      throws Exception {
    FetchThreadParams fetchParams = params.getBundle().getParcelable("fetchThreadParams");
    ThreadKey threadKey = fetchParams.getThreadCriteria().threadKey;
    DataFreshnessParam freshness = fetchParams.getDataFreshness();
    if (threadKey != null && freshness != DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA) {
      FetchThreadResult stored =
          dbFetchThreadHandler.fetchThread(threadKey, fetchParams.getMessageCount());
      // A request that may not go to the server gets what is stored, even nothing.
      if (stored.threadSummary != null || freshness == DataFreshnessParam.DO_NOT_CHECK_SERVER) {
        return OperationResult.forSuccess(stored);
      }
    }
    return next.handleOperation(params);
  }

  private OperationResult handleDeleteThread(OperationParams params, BlueServiceHandler next)
      throws Exception {
    DeleteThreadParams deleteParams = params.getBundle().getParcelable("deleteThreadParams");
    OperationResult result = next.handleOperation(params);
    if (result != null && result.isSuccess()) {
      dbInsertThreadsHandler.deleteThread(deleteParams.threadKey);
    }
    return result;
  }

  private OperationResult handleDeleteMessages(OperationParams params, BlueServiceHandler next)
      throws Exception {
    DeleteMessagesParams deleteParams = params.getBundle().getParcelable("deleteMessagesParams");
    if (deleteParams.serverParam == DeleteMessagesParams.ServerParam.MUST_UPDATE_SERVER) {
      OperationResult result = next.handleOperation(params);
      if (result == null || !result.isSuccess()) {
        return result;
      }
    }
    return OperationResult.forSuccess(
        dbInsertThreadsHandler.deleteMessages(deleteParams, NO_SEQUENCE_ID));
  }

  /**
   * A draft is kept on this device only: it is stored with the thread's summary and goes no
   * further.
   */
  private OperationResult handleSaveDraft(OperationParams params) {
    Bundle bundle = params.getBundle();
    ThreadKey threadKey = bundle.getParcelable("threadKey");
    MessageDraft draft = bundle.getParcelable("draft");
    dbInsertThreadsHandler.updateDraft(threadKey, draft);
    return OperationResult.forSuccess();
  }

  /**
   * Marks this device's copy of the message as failed to send and goes no further. The result
   * is the updated message, or none when the message is not stored.
   */
  private OperationResult handleUpdateFailedMessage(OperationParams params) {
    UpdateMessageSendErrorParams updateParams =
        params.getBundle().getParcelable("updatedMessageSendErrorParams");
    Message updated =
        dbInsertThreadsHandler.updateMessageSendError(updateParams.messageId, updateParams.sendError);
    return updated != null ? OperationResult.forSuccess(updated) : OperationResult.forSuccess();
  }
}
