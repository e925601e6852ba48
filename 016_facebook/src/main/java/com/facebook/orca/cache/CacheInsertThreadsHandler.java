package com.facebook.orca.cache;

import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.executors.Executor_SameThreadExecutorMethodAutoProvider;
import com.facebook.common.executors.SameThreadExecutor;
import com.facebook.fbservice.results.DataFetchDisposition;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.cache.GraphQLCacheManager;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.attachment.Attachment;
import com.facebook.messaging.model.folders.FolderCounts;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.messages.MessageDraft;
import com.facebook.messaging.model.threads.LastVisitedTimestampType;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageUtil;
import com.facebook.messaging.model.messages.MessagesCollection;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.app.MessagesBroadcaster;
import com.facebook.orca.send.client.SendMessageManager;
import com.facebook.orca.service.model.AddPinnedThreadParams;
import com.facebook.orca.service.model.DeleteMessagesResult;
import com.facebook.orca.service.model.FetchMoreThreadsResult;
import com.facebook.orca.service.model.FetchPinnedThreadsResult;
import com.facebook.orca.service.model.FetchRankedThreadsResult;
import com.facebook.orca.service.model.FetchThreadListResult;
import com.facebook.orca.service.model.FetchThreadResult;
import com.facebook.orca.service.model.MarkThreadParams;
import com.facebook.orca.service.model.MarkThreadParams$Mark;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.orca.service.model.UnpinThreadParams;
import com.facebook.orca.service.model.UpdatePinnedThreadsParams;
import com.facebook.orca.sharedimagelog.gqlrequest.SharedImageHistoryRequestFactory;
import com.facebook.orca.threads.ThreadParticipantUtils;
import com.facebook.pages.app.mqtt.PagesManagerPresenceManager;
import com.facebook.presence.PresenceManager;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import javax.inject.Inject;

/**
 * Handles inserting threads into the threads cache for various use-cases, such as:
 * <ul>
 *   <li> Fetching a list of threads in a folder
 *   <li> Sending a message or receiving a new message
 *   <li> Marking threads and deleting messages
 * </ul>
 */
public class CacheInsertThreadsHandler {
  static final Class<?> TAG = CacheInsertThreadsHandler.class;

  private final ThreadsCache threadsCache;
  private final ThreadDisplayCache threadDisplayCache;
  private final PresenceManager presenceManager;
  private final ThreadParticipantUtils threadParticipantUtils;
  private final ViewerContextManager viewerContextManager;
  private final Executor executor;
  private final GraphQLCacheManager graphQLCacheManager;
  private final SharedImageHistoryRequestFactory sharedImageHistoryRequestFactory;
  private final SendMessageManager sendMessageManager;
  private final MessageUtil messageUtil;
  final FbBroadcastManager localBroadcastManager;

  private final MessagesBroadcaster messagesBroadcaster;

  /**
   * PagesManagerPresenceManager is passed where a PresenceManager is expected. The executor is the
   * same-thread one.
   */
  private static CacheInsertThreadsHandler buildFromInjector(InjectorLike injector) {
    return new CacheInsertThreadsHandler(
        ThreadsCache.getInstance(injector),
        ThreadDisplayCache.getInstance(injector),
        PagesManagerPresenceManager.getInstance(injector),
        ThreadParticipantUtils.getUserScopedInstance(injector),
        injector.getInstance(ViewerContextManager.class),
        Executor_SameThreadExecutorMethodAutoProvider.getInstance(injector),
        GraphQLCacheManager.getInstance(injector),
        SharedImageHistoryRequestFactory.getInstance(injector),
        LocalFbBroadcastManager.getInstance(injector),
        MessagesBroadcaster.getInstance(injector),
        MessageUtil.getInstance(injector),
        SendMessageManager.getInstance(injector));
  }

  /**
   * Every call builds a new handler; no instance is kept or shared.
   */
  public static CacheInsertThreadsHandler getInstance(InjectorLike injector) {
    return buildFromInjector(injector);
  }

  @Inject
  public CacheInsertThreadsHandler(ThreadsCache threadsCache,
      ThreadDisplayCache threadDisplayCache,
      PresenceManager presenceManager,
      ThreadParticipantUtils threadParticipantUtils,
      ViewerContextManager viewerContextManager,
      @SameThreadExecutor Executor executor,
      GraphQLCacheManager graphQLCacheManager,
      SharedImageHistoryRequestFactory sharedImageHistoryRequestFactory,
      @LocalBroadcast FbBroadcastManager localBroadcastManager,
      MessagesBroadcaster messagesBroadcaster,
      MessageUtil messageUtil,
      SendMessageManager sendMessageManager) {
    this.threadsCache = threadsCache;
    this.threadDisplayCache = threadDisplayCache;
    this.presenceManager = presenceManager;
    this.threadParticipantUtils = threadParticipantUtils;
    this.viewerContextManager = viewerContextManager;
    this.executor = executor;
    this.graphQLCacheManager = graphQLCacheManager;
    this.sharedImageHistoryRequestFactory = sharedImageHistoryRequestFactory;
    this.localBroadcastManager = localBroadcastManager;
    this.messagesBroadcaster = messagesBroadcaster;
    this.messageUtil = messageUtil;
    this.sendMessageManager = sendMessageManager;
  }

  /**
   * Inserts the result of FetchThreadListResult to the threads cache
   */
  public void cacheThreadList(FetchThreadListResult fetchThreadListResult) {
    FolderName folder = fetchThreadListResult.folder;
    ImmutableList<User> users = fetchThreadListResult.users;

    // Users are added before the thread list so the cache already has the participants when the
    // threads arrive.
    threadsCache.addUsers(users);

    threadsCache.setFolderCounts(folder, fetchThreadListResult.folderCounts);

    threadsCache.updateThreadList(
        fetchThreadListResult.folder,
        fetchThreadListResult.threadsCollection,
        fetchThreadListResult.fetchTimestamp,
        false);

    if (fetchThreadListResult.folder == FolderName.INBOX) {
      // Request presence for the other participants of at most the first 10 threads.
      List<UserKey> newlyInactivePeers = Lists.newArrayList();
      for (ThreadSummary readyThread : fetchThreadListResult.threadsCollection.getThreads()) {
        ThreadParticipant peer = threadParticipantUtils.getOtherParticipant(readyThread);
        if (peer != null) {
          newlyInactivePeers.add(peer.getUserKey());
        }
        // The size check comes after the add, so the list never holds more than 10 keys. Threads
        // with no other participant add nothing and don't count toward the 10.
        if (newlyInactivePeers.size() >= 10) {
          break;
        }
      }

      // Runs even when no peer was found, so an empty list can be passed.
      presenceManager.requestPresence(newlyInactivePeers);
    }

    // Cleared after the thread cache is updated, so display data is rebuilt from the new threads
    // and users.
    threadDisplayCache.clear();
  }

  public void cacheUsers(ImmutableList<User> users) {
    threadsCache.addUsers(users);
    threadDisplayCache.clear();
  }

  /**
   * Inserts the result of FetchPinnedThreadsResult to the threads cache
   */
  public void cachePinnedThreads(FetchPinnedThreadsResult result, boolean fetched) {
    // Only a complete, empty result skips replacing the pinned list; that case records just the
    // fetch time. An incomplete empty result still goes through setPinnedThreads.
    boolean emptyThreadList = result.threads.isEmpty() && !result.hasMore;
    if (!emptyThreadList) {
      threadsCache.setPinnedThreads(
          result.threads,
          result.sequenceId,
          fetched);
    } else {
      threadsCache.setPinnedThreadsFetchTime(result.sequenceId);
    }
  }

  /**
   * Updates the cached counts of the given folder, if they are present.
   */
  public void updateFolderCounts(FolderName folderName, long numUnread) {
    // Nothing happens when the folder has no cached counts. The existing unread count and last
    // action timestamp are carried into the new counts.
    FolderCounts counts = threadsCache.getFolderCounts(folderName);
    if (counts != null) {
      FolderCounts newCounts = new FolderCounts(
          counts.getUnreadCount(),
          0,
          numUnread,
          counts.getLastActionTimestamp());
      threadsCache.setFolderCounts(folderName, newCounts);
    }
  }

  /**
   * Inserts the result of a FetchMoreThreadsResult to the threads cache
   */
  public void cacheMoreThreads(FetchMoreThreadsResult fetchMoreThreadsResult) {

    threadsCache.addUsers(fetchMoreThreadsResult.users);

    threadsCache.addMoreThreads(
        fetchMoreThreadsResult.folder,
        fetchMoreThreadsResult.threadsCollection,
        fetchMoreThreadsResult.fetchTimestamp);

    threadDisplayCache.clear();
  }

  /**
   * Inserts the result of a FetchThreadResult to the threads cache
   */
  public void cacheThreadResult(int startTimeSec, FetchThreadResult fetchThreadResult) {
    ThreadSummary thread = fetchThreadResult.threadSummary;

    // The users list may be null here, unlike in cacheFetchedThread, which passes it straight
    // through.
    if (fetchThreadResult.users != null) {
      threadsCache.addUsers(fetchThreadResult.users);
    }
    threadDisplayCache.clear();

    // A null summary still adds the users and clears the display cache, but broadcasts nothing.
    if (thread != null) {
      // Insert into the thread cache.
      threadsCache.updateThreadSummary(
          thread,
            fetchThreadResult.sequenceId);

      // Messages are only added when a positive start time is passed in.
      if (startTimeSec > 0) {
        threadsCache.addMessages(thread.folderName, fetchThreadResult.messagesCollection);
      }
      if (thread.threadKey.type == ThreadKey.Type.ONE_TO_ONE) {
        // Messages from the viewer are skipped; the loop ends at the first message whose sender
        // differs from the viewer's FACEBOOK-type key. If every message is from the viewer,
        // nothing is updated.
        for (Message m : fetchThreadResult.messagesCollection.getMessages()) {
          UserKey senderKey = m.senderInfo.getUserKey();
          String viewerId = this.viewerContextManager.getViewerContext().getUserId();
          UserKey viewerKey = new UserKey(User.Type.FACEBOOK, viewerId);
          if (!Objects.equal(senderKey, viewerKey)) {
            threadDisplayCache.updateUserTimestamp(senderKey, m.timestampMs);
            break;
          }
        }
      }

      messagesBroadcaster.broadcastThreadUpdatedAt(thread.threadKey, thread.lastActivityTimestampMs);
    }
  }

  /**
   * A simpler helper method for caching a FetchThreadResult.
   * The thread summary and its messages are both stored.
   */
  public void cacheFetchedThread(FetchThreadResult fetchThreadResult) {
    // The thread summary must be non-null; its key and folder are read without a check.
    ThreadSummary thread = fetchThreadResult.threadSummary;
    threadsCache.addUsers(fetchThreadResult.users);
    threadsCache.updateThreadSummary(
        thread,
        fetchThreadResult.sequenceId);
    threadsCache.setMessages(thread, fetchThreadResult.messagesCollection);
    threadDisplayCache.clear();
    messagesBroadcaster.broadcastThreadUpdated(thread.threadKey);
  }

  /**
   * Updates the specified folder in the threads cache with the given message.
   */
  public void updateFolderMessage(FolderName folderName, Message message) {
    threadsCache.addMessageToFolder(folderName, message);
  }

  /**
   * Applies a read, archive or spam mark to the cached thread.
   */
  public void markThread(FolderName folderName, MarkThreadParams params) {
    MarkThreadParams$Mark mark = params.mark;
    // A false state does nothing for any mark. Archive and spam are handled the same way: the
    // thread leaves the folder.
    if (mark == MarkThreadParams$Mark.READ && params.state) {
      threadsCache.markThreadRead(folderName, params.threadKey, params.actionTimestamp);
    } else if (mark == MarkThreadParams$Mark.ARCHIVED && params.state) {
      threadsCache.removeThreadFromFolder(folderName, params.threadKey);
    } else if (mark == MarkThreadParams$Mark.SPAM && params.state) {
      threadsCache.removeThreadFromFolder(folderName, params.threadKey);
    }
  }

  /**
   * Update the lastVisitedTimestamp of the thread with the given time.
   */
  public void markThreadVisited(ThreadKey threadId, long timestampMs) {
    // Threads missing from the cache are left alone; no summary is created.
    ThreadSummary oldThread = threadsCache.getThreadSummary(threadId);
    if (oldThread != null) {
      // Visiting a thread also resets its cached unread count to zero.
      ThreadSummary newThread = ThreadSummary.newBuilder()
          .copyFrom(oldThread)
          .setLastVisitedTimestamp(timestampMs)
          .setLastVisitedTimestampType(LastVisitedTimestampType.VISITED)
          .setUnreadMessageCount(0)
          .build();
      threadsCache.putThreadSummary(newThread);
    }
  }

  /**
   * Updates the thread timestamp to be updated time, returning whether it was applied.
   */
  public boolean applyThreadTimestamp(ThreadKey threadKey, long newTimestampMs) {
    // The result comes straight from ThreadsCache.updateThreadTimestamp.
    return threadsCache.updateThreadTimestamp(threadKey, newTimestampMs);
  }

  /**
   * Reset the timestamp of a thread by setting it to 0.
   */
  public void resetThreadTimestamp(ThreadKey threadKey) {
    // Sets the timestamp to 0 rather than removing the thread.
    threadsCache.setThreadTimestamp(threadKey, 0L);
  }

  /**
   * Updates the ThreadsCache with the given ThreadSummary but does not
   * broadcast any updates.
   */
  public void cacheThreadSummary(ThreadSummary threadSummary, long timestampSec) {
    threadsCache.updateThreadSummary(threadSummary, timestampSec);
  }

  /**
   * Stores the thread summary in the ThreadsCache.
   */
  public void storeThreadSummary(ThreadSummary threadSummary, long timestampMs) {
    threadsCache.updateThreadSummary(threadSummary, timestampMs);
  }

  /**
   * Replaces the cached summary of a thread that this client changed (its name, picture or
   * members), keeping its timestamps and folders, and broadcasts the update. A thread the viewer
   * has just left is removed from its folder, as in cacheThreadWithFolder.
   */
  public void updateThreadSummary(ThreadSummary threadSummary) {
    ThreadSummary previous = threadsCache.getThreadSummary(threadSummary.threadKey);
    boolean wasParticipant = previous != null && threadParticipantUtils.isParticipant(previous);
    threadsCache.putThreadSummary(threadSummary);
    if (wasParticipant && !threadParticipantUtils.isParticipant(threadSummary)
        && threadSummary.folderName != null) {
      removeThreadFromFolder(threadSummary.folderName, threadSummary.threadKey);
    }
    threadDisplayCache.clear();
    messagesBroadcaster.broadcastThreadUpdated(threadSummary.threadKey);
  }

  /**
   * Removes the thread from specified folder in ThreadsCache.
   * Also sends a broadcast that the thread was removed.
   */
  public void removeThreadFromFolder(FolderName folderName, ThreadKey threadKey) {
    // Same removal as deleteThreadFromFolder, plus a removal broadcast.
    threadsCache.removeThreadFromFolder(folderName, threadKey);
    messagesBroadcaster.broadcastThreadRemoved(threadKey);
  }

  /**
   * Removes the thread from specified folder in ThreadsCache.
   */
  public void deleteThreadFromFolder(FolderName folderName, ThreadKey threadKey) {
    // Unlike removeThreadFromFolder, no broadcast is sent.
    threadsCache.removeThreadFromFolder(folderName, threadKey);
  }

  /**
   * Deletes messages in the ThreadsCache.
   * This may remove the thread from the folder, in which case the removal is also broadcast.
   */
  public void deleteMessages(FolderName folderName, DeleteMessagesResult deleteMessagesResult) {
    ThreadKey threadKey = deleteMessagesResult.getThreadSummary().threadKey;

    // We apply the local changes of deleting the message.
    ImmutableSet<String> messageStableIds = deleteMessagesResult.getMessageIds();
    // The result carries no offline threading ids: they are read from the cached messages.
    List<String> messageOfflineThreadingIds = Lists.newArrayList();
    MessagesCollection cachedMessages = threadsCache.getMessages(folderName, threadKey);
    if (cachedMessages != null) {
      for (Message cachedMessage : cachedMessages.getMessages()) {
        if (messageStableIds.contains(cachedMessage.id)
            && cachedMessage.offlineThreadingId != null) {
          messageOfflineThreadingIds.add(cachedMessage.offlineThreadingId);
        }
      }
    }
    // Stable ids are removed from the cache first. Offline threading ids are then used to cancel
    // sends that may still be pending for the same messages.
    threadsCache.deleteMessages(threadKey, messageStableIds);

    for (String messageOfflineThreadingId : messageOfflineThreadingIds) {
      sendMessageManager.cancelPendingMessage(threadKey, messageOfflineThreadingId);
    }

    // If the thread was deleted, remove it from its folder; otherwise store its updated summary.
    if (deleteMessagesResult.isThreadDeleted()) {
      // This goes through the broadcasting removal, so listeners learn the thread is gone. A
      // surviving thread gets its summary from the result instead, with no broadcast here.
      removeThreadFromFolder(folderName, threadKey);
    } else {
      threadsCache.putThreadSummary(deleteMessagesResult.getThreadSummary());
    }
  }

  /**
   * Caches the message and other data in ThreadsCache, passing -1 as the timestamp.
   */
  public void cacheNewMessage(NewMessageResult newMessageResult) {
    // -1 is handed unchanged to ThreadsCache.addMessage as the timestamp.
    cacheNewMessageAt(newMessageResult, -1L);
  }

  /**
   * Caches the message and other data in ThreadsCache
   *
   * @param newMessageResult        The result from the to message send or receive API
   * @param timestampMillis       The timestamp passed in to associate with the message.
   */
  public void cacheNewMessageAt(NewMessageResult newMessageResult, long timestampMillis) {
    Message message = newMessageResult.getMessage();
    ThreadKey threadKey = message.threadKey;

    threadsCache.addMessage(message, newMessageResult.getThreadSummary(), timestampMillis);

    // Refresh the shared image history once if any attachment carries image data
    for (Attachment attachment : message.attachments) {
      if (attachment.imageData != null) {
        GraphQLRequest request = sharedImageHistoryRequestFactory.createRequest(threadKey);

        graphQLCacheManager.refresh(request);

        // The callback ignores both success and failure. With the same-thread executor it runs on
        // whichever thread completes the future.
        FutureCallback<Void> addCallback = createCallback();
        Futures.addCallback(graphQLCacheManager.refresh(request), addCallback, executor);
        // Stops after the first image attachment, so a message with several images triggers one
        // refresh pass, not one per image.
        break;
      }
    }

    // The display cache timestamp is only advanced for messages sent by someone other than the
    // viewer.
    if (!messageUtil.isSentByViewer(message)) {
      threadDisplayCache.updateUserTimestamp(message.senderInfo.getUserKey(), message.timestampMs);
    }
  }

  private FutureCallback<Void> createCallback() {
    return new FutureCallback<Void>() {
      @Override
      public void onSuccess(Void v) {
      }

      @Override
      public void onFailure(Throwable throwable) {
      }
    };
  }

  /**
   * Puts a message the viewer sends (pending, sent or failed) into the cache in place of the one
   * held under the pending id, with its thread's summary when the result has one (keeping the
   * thread's timestamps and folders), and broadcasts the thread's update.
   */
  public void replacePendingMessage(@Nullable String pendingMessageId, NewMessageResult result) {
    Message message = result.getMessage();
    if (pendingMessageId != null && !pendingMessageId.equals(message.id)) {
      threadsCache.deleteMessages(message.threadKey, ImmutableSet.of(pendingMessageId));
    }
    threadsCache.addMessage(message, null, -1L);
    if (result.getThreadSummary() != null) {
      threadsCache.putThreadSummary(result.getThreadSummary());
    }
    messagesBroadcaster.broadcastThreadUpdated(message.threadKey);
  }

  /**
   * Caches a single message into the cache.
   */
  public void cacheMessage(Message message, long timeStampMs) {
    // No thread summary goes with the message; only the message is added.
    threadsCache.addMessage(message, null, timeStampMs);
  }

  /**
   * Caches the FetchThreadResult and removes the thread from its folder if the viewer
   * can no longer reply.
   */
  public void cacheThreadWithFolder(FetchThreadResult result) {
    ThreadSummary thread = result.threadSummary;
    threadsCache.updateThreadSummary(
        thread,
        result.sequenceId);
    threadsCache.addUsers(result.users);
    // The summary is stored before this check, so a thread the viewer can't reply to is cached and
    // then removed from its folder. Both the removal and the update are broadcast.
    if (!threadParticipantUtils.isParticipant(thread)) {
      removeThreadFromFolder(thread.folderName, thread.threadKey);
    }
    threadDisplayCache.clear();
    messagesBroadcaster.broadcastThreadUpdated(thread.threadKey);
  }

  /**
   * Stores the given thread summary in the ThreadsCache.
   */
  public void refreshThreadSummary(ThreadSummary threadSummary, long timestamp) {
    threadsCache.updateThreadSummary(threadSummary, timestamp);
  }

  /**
   * Updates the draft of the thread if it is cached in the given folder.
   */
  public void updateDraft(FolderName folderName, ThreadKey threadKey, MessageDraft messageDraft) {
    // The draft is only set when the thread is cached in this folder; otherwise it is dropped.
    ThreadSummary oldThreadSummary = threadsCache.getThreadSummaryInFolder(folderName, threadKey);
    if (oldThreadSummary != null) {
      threadsCache.setDraft(oldThreadSummary, messageDraft);
    }
  }

  /**
   * Replace the list of pinned threads in the threads cache.
   */
  public void updatePinnedThreads(UpdatePinnedThreadsParams params) {
    threadsCache.replacePinnedThreads(params.pinnedThreadKeys);
  }

  /**
   * Add a pinned thread to the threads cache.
   */
  public void addPinnedThread(AddPinnedThreadParams params) {
    threadsCache.addPinnedThread(params.threadKey);
  }

  /**
   * Unpin a thread in the threads cache.
   */
  public void unpinThread(UnpinThreadParams params) {
    threadsCache.unpinThread(params.threadKey);
  }

  /**
   * Both caches are cleared, so later reads must refetch threads and users.
   */
  public void clearCaches() {
    threadsCache.clear();
    threadDisplayCache.clear();
  }

  /**
   * Updates the threads cache with  the result of FetchRankedThreadsResult
   */
  public void cacheRankedThreads(FetchRankedThreadsResult fetchRankedThreadsResult) {
    // Only a ranking fetched from the server is cached; it holds one ranking and no key of its
    // own. The keys are copied into a new list before being passed on.
    if (fetchRankedThreadsResult.disposition == DataFetchDisposition.FROM_SERVER) {
      threadsCache.setRankedThreads(
          null,
          Lists.newArrayList(fetchRankedThreadsResult.threadKeys),
          Lists.<ThreadKey>newArrayList(),
          fetchRankedThreadsResult.sequenceId);
    }
  }
}
