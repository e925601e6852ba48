package com.facebook.orca.protocol;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.media.upload.MediaUploadManager;
import com.facebook.messaging.media.upload.MediaUploadManagerImpl;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.orca.protocol.methods.AddMembersMethod;
import com.facebook.orca.protocol.methods.FetchDeliveryReceiptsMethod;
import com.facebook.orca.protocol.methods.FetchPinnedThreadsMethod;
import com.facebook.orca.protocol.methods.ModifyThreadMethod;
import com.facebook.orca.protocol.methods.RemoveMemberMethod;
import com.facebook.orca.protocol.methods.SendMessageMethod;
import com.facebook.orca.server.OperationTypes;
import com.facebook.orca.sync.connection.MessagesSyncThreadsFetcher;
import com.facebook.orca.service.model.AddMembersParams;
import com.facebook.orca.service.model.FetchPinnedThreadsParams;
import com.facebook.orca.service.model.FetchThreadListParams;
import com.facebook.orca.service.model.FetchThreadParams;
import com.facebook.orca.service.model.FetchThreadResult;
import com.facebook.orca.service.model.ModifyThreadParams;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.orca.service.model.RemoveMemberParams;
import com.facebook.orca.service.model.SendMessageParams;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.threadkey.ThreadKey;

/**
 * The last filter of the threads, push and WebRTC queues, before the terminating handler: the
 * layer that runs an operation through its server method. The thread changes of the thread view
 * (modify_thread, add_members, remove_member) and the send queue's sends run through their methods
 * here (a send gives the sent message as a NewMessageResult, without thread or messages), as does
 * the fetches of the threads' delivery receipts, of the pinned threads, of the inbox's thread
 * list and of a thread with its newest messages (both through the thread list query of the
 * messages sync; a thread the list does not hold is passed on); the other
 * messaging operations routed to these queues have no server method in the program (no
 * Fetch...Method or thread query class for them), so they are passed on, and one that the cache
 * and database handlers could not answer ends at the terminating handler.
 */
public class WebServiceHandler implements BlueServiceHandler.Filter {
  private final SingleMethodRunner singleMethodRunner;
  private final ModifyThreadMethod modifyThreadMethod;
  private final AddMembersMethod addMembersMethod;
  private final RemoveMemberMethod removeMemberMethod;
  private final SendMessageMethod sendMessageMethod;
  private final FetchPinnedThreadsMethod fetchPinnedThreadsMethod;
  private final Lazy<? extends MediaUploadManager> mediaUploadManager;
  private final MessagesSyncThreadsFetcher threadsFetcher;

  public WebServiceHandler(
      SingleMethodRunner singleMethodRunner,
      ModifyThreadMethod modifyThreadMethod,
      AddMembersMethod addMembersMethod,
      RemoveMemberMethod removeMemberMethod,
      SendMessageMethod sendMessageMethod,
      FetchPinnedThreadsMethod fetchPinnedThreadsMethod,
      Lazy<? extends MediaUploadManager> mediaUploadManager,
      MessagesSyncThreadsFetcher threadsFetcher) {
    this.singleMethodRunner = singleMethodRunner;
    this.modifyThreadMethod = modifyThreadMethod;
    this.addMembersMethod = addMembersMethod;
    this.removeMemberMethod = removeMemberMethod;
    this.sendMessageMethod = sendMessageMethod;
    this.fetchPinnedThreadsMethod = fetchPinnedThreadsMethod;
    this.mediaUploadManager = mediaUploadManager;
    this.threadsFetcher = threadsFetcher;
  }

  public static WebServiceHandler getInstance(InjectorLike injector) {
    return new WebServiceHandler(
        SingleMethodRunnerImpl.getInstance(injector),
        ModifyThreadMethod.getInstance(injector),
        AddMembersMethod.getInstance(injector),
        RemoveMemberMethod.getInstance(injector),
        SendMessageMethod.getInstance(injector),
        FetchPinnedThreadsMethod.getInstance(injector),
        MediaUploadManagerImpl.getLazy(injector),
        MessagesSyncThreadsFetcher.getInstance(injector));
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler next)
      throws Exception {
    OperationType type = params.getType();
    if (OperationTypes.MODIFY_THREAD.equals(type)) {
      ModifyThreadParams modifyParams = params.getBundle().getParcelable("modifyThreadParams");
      singleMethodRunner.run(modifyThreadMethod, modifyParams);
      return OperationResult.forSuccess();
    } else if (OperationTypes.ADD_MEMBERS.equals(type)) {
      AddMembersParams addParams = params.getBundle().getParcelable("addMembersParams");
      singleMethodRunner.run(addMembersMethod, addParams);
      return OperationResult.forSuccess();
    } else if (OperationTypes.REMOVE_MEMBER.equals(type)) {
      RemoveMemberParams removeParams = params.getBundle().getParcelable("removeMemberParams");
      singleMethodRunner.run(removeMemberMethod, removeParams);
      return OperationResult.forSuccess();
    } else if (OperationTypes.SEND_MESSAGE.equals(type)) {
      SendMessageParams sendParams = params.getBundle().getParcelable("sendMessageParams");
      Message sent = singleMethodRunner.run(sendMessageMethod, withUploadedMedia(sendParams));
      return OperationResult.forSuccess(new NewMessageResult(
          DataFreshnessResult.FROM_SERVER, sent, null, null, System.currentTimeMillis()));
    } else if (OperationTypes.FETCH_BOOTSTRAPPING_DELIVERY_RECEIPTS.equals(type)) {
      return OperationResult.forSuccess(
          singleMethodRunner.run(new FetchDeliveryReceiptsMethod(), (Void) null));
    } else if (OperationTypes.FETCH_PINNED_THREADS.equals(type)) {
      FetchPinnedThreadsParams fetchParams =
          params.getBundle().getParcelable("fetchPinnedThreadsParams");
      return OperationResult.forSuccess(singleMethodRunner.run(
          fetchPinnedThreadsMethod,
          fetchParams != null ? fetchParams : FetchPinnedThreadsParams.DEFAULT));
    } else if (OperationTypes.FETCH_THREAD_LIST.equals(type)) {
      // The query lists the inbox only; the other folders are passed on.
      FetchThreadListParams listParams = params.getBundle().getParcelable("fetchThreadListParams");
      if (listParams != null && listParams.getFolder() == FolderName.INBOX) {
        return OperationResult.forSuccess(
            threadsFetcher.fetchThreadList(params.getCallerContext()));
      }
    } else if (OperationTypes.FETCH_THREAD.equals(type)) {
      FetchThreadParams fetchParams = params.getBundle().getParcelable("fetchThreadParams");
      ThreadKey threadKey = fetchParams == null || fetchParams.getThreadCriteria() == null
          ? null
          : fetchParams.getThreadCriteria().threadKey;
      FetchThreadResult fetched = threadKey == null
          ? null
          : threadsFetcher.fetchThread(threadKey, params.getCallerContext());
      if (fetched != null) {
        return OperationResult.forSuccess(fetched);
      }
    }
    return next.handleOperation(params);
  }

  /**
   * The params with the message's media uploaded (waiting for uploads still running; a failed
   * upload fails the send) and their server ids attached (MediaUploadManager.attachUploadState).
   */
  private SendMessageParams withUploadedMedia(SendMessageParams sendParams) throws Exception {
    Message message = sendParams.message;
    if (message.mediaResources.isEmpty()) {
      return sendParams;
    }
    MediaUploadManager uploads = mediaUploadManager.get();
    for (MediaResource mediaResource : message.mediaResources) {
      if (!mediaResource.isUploaded()) {
        uploads.getUploadFuture(mediaResource).get();
      }
    }
    return SendMessageParams.newBuilder()
        .setMessage(uploads.attachUploadState(message))
        .setShouldNotify(sendParams.shouldNotify)
        .setTraceNode(sendParams.traceNode)
        .setSequenceNumber(sendParams.sequenceNumber)
        .setTimeoutMs(sendParams.timeoutMs)
        .setDelayMs(sendParams.delayMs)
        .build();
  }
}
