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
import com.facebook.orca.service.model.FetchThreadParams;
import com.facebook.orca.service.model.FetchThreadResult;
import com.facebook.orca.service.model.ModifyThreadParams;
import com.facebook.orca.service.model.RemoveMemberParams;
import com.facebook.orca.service.model.UpdateMessageSendErrorParams;

/**
 * The filter between the cache and the web handler on the threads and push queues: answers
 * thread fetches from the threads database when the requested freshness allows it, and applies
 * deletions to the database once the handlers behind it have done them (a client-only message
 * deletion goes no further), and stores drafts and failed sends. The thread changes of the thread
 * view (name, picture, notification setting, members) are stored once the server has taken them;
 * their result is the stored summary as changed. Any other operation is passed on unchanged.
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
    } else if (OperationTypes.MODIFY_THREAD.equals(type)
        || OperationTypes.ADD_MEMBERS.equals(type)
        || OperationTypes.REMOVE_MEMBER.equals(type)) {
      return handleThreadChange(params, next);
    }
    return next.handleOperation(params);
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
