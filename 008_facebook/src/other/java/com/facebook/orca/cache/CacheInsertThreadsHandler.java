/*
 * Keeps the messaging thread caches in step with fetched and locally changed data. Each public
 * method takes a fetch result or a single change and applies it to ThreadsCache, and many then
 * clear or refresh ThreadDisplayCache so that display data is rebuilt from the updated threads.
 * Some paths also broadcast thread changes through MessagesBroadcaster, subscribe to presence for
 * inbox participants, cancel pending sends and uploads for deleted messages, or invalidate a
 * cached shared-image-history GraphQL request and announce that with a local broadcast. The
 * handler holds no state of its own beyond the injected collaborators, so the caches they wrap are
 * the shared state.
 */
package com.facebook.orca.cache;

import android.content.Intent;

import com.facebook.auth.module.ViewerContextManagerProvider;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.executors.Executor_SameThreadExecutorMethodAutoProvider;
import com.facebook.common.executors.SameThreadExecutor;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.cache.GraphQLCacheManager;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.media.upload.MediaUploadCache;
import com.facebook.messaging.model.attachment.Attachment;
import com.facebook.messaging.model.folders.FolderCounts;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageDraft;
import com.facebook.messaging.model.messages.MessageUtil;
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
import com.facebook.orca.service.model.Mark;
import com.facebook.orca.service.model.MarkThreadParams;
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
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Threads cache data handler.
 */
public class CacheInsertThreadsHandler {

  /**
   * Tag passed to BLog when the shared-image-history cache invalidation fails.
   */
  static final Class<?> logClass = CacheInsertThreadsHandler.class;

  /**
   * Pulls every collaborator from the injector; the presence manager comes from
   * PagesManagerPresenceManager, the executor from the same-thread provider and the broadcast
   * manager from the local one.
   */
  private static CacheInsertThreadsHandler createInstance(InjectorLike injector) {
    return new CacheInsertThreadsHandler(
        (ThreadsCache) ThreadsCache.getInstance(injector),
        (ThreadDisplayCache) ThreadDisplayCache.getInstance(injector),
        (PresenceManager) PagesManagerPresenceManager.getInstance(injector),
        (ThreadParticipantUtils) ThreadParticipantUtils.getInstance(injector),
        (ViewerContextManager) ViewerContextManagerProvider.getInstance(injector),
        (Executor) Executor_SameThreadExecutorMethodAutoProvider.getInstance(injector),
        (GraphQLCacheManager) GraphQLCacheManager.getInstance(injector),
        (SharedImageHistoryRequestFactory) SharedImageHistoryRequestFactory.getInstance(injector),
        (FbBroadcastManager) LocalFbBroadcastManager.getInstance(injector),
        (MessagesBroadcaster) MessagesBroadcaster.getInstance(injector),
        (MessageUtil) MessageUtil.getInstance(injector),
        (SendMessageManager) SendMessageManager.getInstance(injector),
        (MediaUploadCache) MediaUploadCache.getInstance(injector));
  }

  /**
   * Each call builds a new handler through createInstance, so callers do not share an instance
   * through this method.
   */
  public static CacheInsertThreadsHandler getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private final ThreadsCache threadsCache;
  private final ThreadDisplayCache threadDisplayCache;
  private final PresenceManager presenceManager;
  private final ThreadParticipantUtils threadParticipantUtils;
  private final ViewerContextManager viewerContextManager;
  /**
   * Runs the callbacks for GraphQL cache invalidation; the injected one is the same-thread
   * executor, so callbacks run on whichever thread completes the future.
   */
  private final Executor executor;
  private final GraphQLCacheManager graphQLCacheManager;
  private final SharedImageHistoryRequestFactory sharedImageHistoryRequestFactory;
  /**
   * Package-private rather than private because the anonymous callback built in
   * createInvalidationCallback reads it.
   */
  final FbBroadcastManager broadcastManager;
  private final MessagesBroadcaster messagesBroadcaster;
  private final MessageUtil messageUtil;
  private final SendMessageManager sendMessageManager;
  private final MediaUploadCache mediaUploadCache;

  @Inject
  public CacheInsertThreadsHandler(
      ThreadsCache threadsCache,
      ThreadDisplayCache threadDisplayCache,
      PresenceManager presenceManager,
      ThreadParticipantUtils threadParticipantUtils,
      ViewerContextManager viewerContextManager,
      @SameThreadExecutor Executor executor,
      GraphQLCacheManager graphQLCacheManager,
      SharedImageHistoryRequestFactory sharedImageHistoryRequestFactory,
      @LocalBroadcast FbBroadcastManager broadcastManager,
      MessagesBroadcaster messagesBroadcaster,
      MessageUtil messageUtil,
      SendMessageManager sendMessageManager,
      MediaUploadCache mediaUploadCache) {
    this.threadsCache = threadsCache;
    this.threadDisplayCache = threadDisplayCache;
    this.presenceManager = presenceManager;
    this.threadParticipantUtils = threadParticipantUtils;
    this.viewerContextManager = viewerContextManager;
    this.executor = executor;
    this.graphQLCacheManager = graphQLCacheManager;
    this.sharedImageHistoryRequestFactory = sharedImageHistoryRequestFactory;
    this.broadcastManager = broadcastManager;
    this.messagesBroadcaster = messagesBroadcaster;
    this.messageUtil = messageUtil;
    this.sendMessageManager = sendMessageManager;
    this.mediaUploadCache = mediaUploadCache;
  }

  /**
   * Clears the thread data and the display data derived from it together, so neither is left
   * describing the other's dropped entries.
   */
  public final void clearCaches() {
    threadsCache.clear();
    threadDisplayCache.clear();
  }

  public final void insertThreadList(FetchThreadListResult data) {
    FolderName folderName = data.folderName;
    ImmutableList<User> users = data.users;
    threadsCache.addUsers(users);
    threadsCache.setFolderCounts(folderName, data.folderCounts);
    // Users and folder counts are written before the thread list replaces the folder's threads, so
    // the threads are stored after the users they refer to.
    threadsCache.replaceThreads(data.folderName, data.threadsCollection, data.fetchTimeMs);

    // for the inbox, subscribe to the presence of the participants of the fetched threads
    if (data.folderName == FolderName.INBOX) {
      // Keys are gathered in thread order, and threads with no other participant add nothing. With
      // 15 threads that all have one, the loop stops after the tenth; if every third thread has
      // none, it reads further to reach 10 keys.
      List<UserKey> userKeys = Lists.newArrayList();
      for (ThreadSummary thread : data.threadsCollection.getThreads()) {
        ThreadParticipant participant = threadParticipantUtils.getOtherParticipant(thread);
        if (participant != null) {
          userKeys.add(participant.getUserKey());
        }
        // presence is requested for at most 10 participants
        if (userKeys.size() >= 10) {
          break;
        }
      }
      // Runs even when no keys were found, in which case subscribe gets an empty list.
      presenceManager.subscribe(userKeys);
    }
    // Cleared last so that display entries are rebuilt from the replaced thread list.
    threadDisplayCache.clear();
  }

  public final void insertUsers(ImmutableList<User> users) {
    threadsCache.addUsers(users);
    threadDisplayCache.clear();
  }

  public final void insertPinnedThreads(FetchPinnedThreadsResult pinnedThreadsResult) {
    // Clearing happens only for an empty and complete result. An empty but incomplete result goes
    // to setPinnedThreads with an empty list instead.
    boolean forceReplace = pinnedThreadsResult.pinnedThreads.isEmpty() && pinnedThreadsResult.isComplete;
    if (forceReplace) {
      threadsCache.clearPinnedThreads(pinnedThreadsResult.fetchTimeMs);
    } else {
      threadsCache.setPinnedThreads(pinnedThreadsResult.pinnedThreads, pinnedThreadsResult.fetchTimeMs, false);
    }
  }

  public final void updateFolderCounts(FolderName folderName, long unreadCount) {
    // If no counts are cached for the folder, the call does nothing.
    FolderCounts folderCounts = threadsCache.getFolderCounts(folderName);
    if (folderCounts != null) {
      // Keeps the cached count and last action id, sets the second constructor argument to 0 and
      // puts unreadCount in the third.
      FolderCounts updatedFolderCounts = new FolderCounts(
          folderCounts.getCount(),
          0,
          unreadCount,
          folderCounts.getLastActionId());
      threadsCache.setFolderCounts(folderName, updatedFolderCounts);
    }
  }

  public final void insertMoreThreads(FetchMoreThreadsResult data) {
    threadsCache.addUsers(data.users);
    threadsCache.appendThreads(data.folderName, data.threadsCollection, data.fetchTimeMs);
    threadDisplayCache.clear();
  }

  /**
   * Users are added only when the result carries them. The display cache is cleared even when the
   * result has no thread summary; the insert and the broadcast run only when it has one.
   */
  public final void insertThreadAt(int insertOffset, FetchThreadResult data) {
    ThreadSummary threadSummary = data.threadSummary;
    if (data.users != null) {
      threadsCache.addUsers(data.users);
    }
    threadDisplayCache.clear();
    if (threadSummary != null) {
      threadsCache.insertThread(threadSummary, data.sequenceId);
      // Folder messages are added only for a positive offset; an offset of 0 or less inserts the
      // thread alone.
      if (insertOffset > 0) {
        FolderName folderName = threadSummary.getFolder();
        threadsCache.addFolderMessages(folderName, data.messagesCollection);
      }

      // For one-to-one threads, finds the first message whose sender is not the viewer, refreshes
      // that sender in the display cache with the message timestamp, and stops; if the viewer
      // wrote every message, nothing is updated.
      if (threadSummary.getThreadKey().getType() == ThreadKey.Type.ONE_TO_ONE) {
        for (Message message : data.messagesCollection.getMessages()) {
          UserKey authorUserKey = message.senderInfo.getUserKey();
          String viewerFBID = viewerContextManager.getViewerContext().getUserId();
          // The viewer's key is built as a FACEBOOK user from the current viewer context's user id
          // so it can be compared with each sender key.
          UserKey viewerUserKey = new UserKey(User.Type.FACEBOOK, viewerFBID);
          if (!Objects.equal(authorUserKey, viewerUserKey)) {
            threadDisplayCache.updateUser(authorUserKey, message.timestampMs);
            break;
          }
        }
      }
      messagesBroadcaster.broadcastThreadFetched(threadSummary.getThreadKey(), threadSummary.getSequenceId());
    }
  }

  /**
   * Adds users, inserts the thread, stores its messages, clears display data, then broadcasts the
   * update, so listeners only hear of the thread after the cache holds it.
   */
  public final void insertThreadDetails(FetchThreadResult data) {
    ThreadSummary threadSummary = data.threadSummary;
    threadsCache.addUsers(data.users);
    threadsCache.insertThread(threadSummary, data.sequenceId);
    threadsCache.setThreadMessages(threadSummary, data.messagesCollection);
    threadDisplayCache.clear();

    messagesBroadcaster.broadcastThreadUpdated(threadSummary.getThreadKey());
  }

  public final void insertMessage(FolderName folderName, Message message) {
    threadsCache.addMessage(folderName, message);
  }

  /**
   * Only a mark being set (state true) changes the cache: READ marks the thread read at the given
   * time, while ARCHIVED and SPAM both drop it from the folder. Clearing a mark, or any other
   * mark, does nothing here.
   */
  public final void applyThreadMark(FolderName folderName, MarkThreadParams markThreadParams) {
    Mark mark = markThreadParams.mark;
    if (mark == Mark.READ && markThreadParams.state) {
      threadsCache.markThreadRead(folderName, markThreadParams.threadKey, markThreadParams.timestampMs);
    } else if (mark == Mark.ARCHIVED && markThreadParams.state) {
      threadsCache.removeThread(folderName, markThreadParams.threadKey);
    } else if (mark == Mark.SPAM && markThreadParams.state) {
      threadsCache.removeThread(folderName, markThreadParams.threadKey);
    }
  }

  public final boolean isThreadInWindow(ThreadKey threadKey, long timestampMs, long fetchTimeMs) {
    return threadsCache.isThreadInWindow(threadKey, timestampMs, fetchTimeMs);
  }

  /**
   * Sets the cached thread timestamp to 0.
   */
  public final void clearThreadTimestamp(ThreadKey threadKey) {
    threadsCache.setThreadTimestamp(threadKey, 0);
  }

  /**
   * Like updateThreadSortTimestamp and updateThreadLastActivity, this passes the timestamp as
   * insertThread's second argument, the slot other methods fill with a sequence id.
   */
  public final void updateThreadTimestamp(ThreadSummary threadSummary, long timestampMs) {
    threadsCache.insertThread(threadSummary, timestampMs);
  }

  public final void updateThreadSortTimestamp(ThreadSummary threadSummary, long timestampMs) {
    threadsCache.insertThread(threadSummary, timestampMs);
  }

  /**
   * Goes through insertThreadKeys, so a single key also triggers a threads-updated broadcast.
   */
  public final void insertThreadKey(FolderName folderName, ThreadKey threadKey) {
    insertThreadKeys(folderName, ImmutableList.of(threadKey));
  }

  public final void insertThreadKeys(FolderName folderName, ImmutableList<ThreadKey> threadKeys) {
    threadsCache.insertThreadKeys(folderName, threadKeys);
    messagesBroadcaster.broadcastThreadsUpdated(threadKeys);
  }

  public final void removeThread(FolderName folderName, ThreadKey threadKey) {
    threadsCache.removeThread(folderName, threadKey);
  }

  /**
   * Drops the pending uploads, deletes the messages from the cache, then cancels each pending send
   * listed in the status map's collection for the same thread.
   */
  public final void applyDeletedMessages(FolderName folderName, DeleteMessagesResult result) {
    ThreadKey threadKey = result.threadSummary.getThreadKey();
    ImmutableSet<String> messageIds = result.deletedMessageIds;
    ImmutableCollection<String> pendingSendIds = result.messageStatusMap.aY_();
    mediaUploadCache.removeAll(result.pendingMessageIds);
    threadsCache.deleteMessages(threadKey, messageIds);
    for (String messageId : pendingSendIds) {
      sendMessageManager.cancelPendingSend(threadKey, messageId);
    }
    // With more messages left the thread key is re-inserted, which also broadcasts; otherwise the
    // result's summary replaces the cached thread.
    if (result.hasMore) {
      insertThreadKey(folderName, threadKey);
    } else {
      threadsCache.replaceThread(result.threadSummary);
    }
  }

  public final void insertNewMessage(NewMessageResult newMessageResult) {
    // Passes -1 as the fetch time to insertNewMessageAt.
    insertNewMessageAt(newMessageResult, -1);
  }

  public final void insertNewMessageAt(NewMessageResult newMessageResult, long fetchTimeMs) {
    Message message = newMessageResult.getMessage();
    threadsCache.insertMessage(message, newMessageResult.getThreadSummary(), fetchTimeMs);

    // Only the first attachment carrying image data triggers invalidation of the thread's
    // shared-image-history request; the break keeps it to one per message.
    for (Attachment attachment : message.attachments) {
      if (attachment.imageData != null) {
        GraphQLRequest sharedImageHistoryRequest =
            sharedImageHistoryRequestFactory.createRequest(message.threadKey);
        graphQLCacheManager.invalidate(sharedImageHistoryRequest);

        ListenableFuture<Void> cacheDelete =
            graphQLCacheManager.invalidate(sharedImageHistoryRequest);
        // The callback is attached to the second invalidation's future and runs on the injected
        // executor.
        Futures.addCallback(cacheDelete, createInvalidationCallback(), executor);
        break;
      }
    }

    // Admin messages leave the sender's display entry untouched.
    if (!messageUtil.isAdminMessage(message)) {
      // refresh the sender's entry in the display cache
      threadDisplayCache.updateUser(message.senderInfo.getUserKey(), message.timestampMs);
    }
  }

  /**
   * Returns a new callback on each call; success sends the local cache-invalidated intent, and
   * failure only logs through BLog, so nothing is thrown back to the caller.
   */
  private FutureCallback<Void> createInvalidationCallback() {
    return new FutureCallback<Void>() {
      @Override
      public void onSuccess(Void result) {
        notifyCacheInvalidated();
      }

      private void notifyCacheInvalidated() {
        broadcastManager.sendBroadcast(
            new Intent("com.facebook.orca.sharedimagelog.SharedImageHistoryActivity.CACHE_INVALIDATED"));
      }

      @Override
      public void onFailure(Throwable t) {
        // Fail gracefully
        BLog.error(logClass, "Request Failed, " +
          "could not delete GraphQLRequest Cache");
      }
    };
  }

  public final void updateMessage(Message message, long fetchTimeMs) {
    // Passes a null thread summary, so only the message itself is written into the cache.
    threadsCache.insertMessage(message, null, fetchTimeMs);
  }

  /**
   * Stores the thread and its users; the thread key is added to its folder only when the
   * participant utils do not exclude the thread, and that path broadcasts threads-updated before
   * the thread-updated broadcast below.
   */
  public final void insertThreadSummary(FetchThreadResult data) {
    ThreadSummary threadSummary = data.threadSummary;
    threadsCache.insertThread(threadSummary, data.sequenceId);
    threadsCache.addUsers(data.users);
    if (!threadParticipantUtils.isExcludedFromFolder(threadSummary)) {
      ThreadKey threadKey = threadSummary.getThreadKey();
      insertThreadKey(threadSummary.getFolder(), threadKey);
    }
    threadDisplayCache.clear();

    messagesBroadcaster.broadcastThreadUpdated(threadSummary.getThreadKey());
  }

  public final void updateThreadLastActivity(ThreadSummary threadSummary, long lastActivityTimestamp) {
    threadsCache.insertThread(threadSummary, lastActivityTimestamp);
  }

  public final void updateThreadDraft(FolderName folderName, ThreadKey key, MessageDraft draft) {
    // Draft changes apply only to a thread already cached in the given folder; otherwise the call
    // does nothing.
    ThreadSummary threadSummary = threadsCache.getThreadSummary(folderName, key);
    if (threadSummary != null) {
      threadsCache.setDraft(threadSummary, draft);
    }
  }

  public final void updatePinnedThreads(UpdatePinnedThreadsParams params) {
    threadsCache.updatePinnedThreads(params.pinnedThreadKeys);
  }

  public final void addPinnedThread(AddPinnedThreadParams params) {
    // A null thread key is ignored rather than passed to the cache.
    if (params.threadKey != null) {
      threadsCache.addPinnedThread(params.threadKey);
    }
  }

  public final void removePinnedThread(UnpinThreadParams params) {
    threadsCache.removePinnedThread(params.threadKey);
  }

  public final void insertRankedThreads(FetchRankedThreadsResult data) {
    // Only results fetched from the server are stored; the ranked threads and their scores are
    // copied into new mutable lists in the same order, so each score stays at its thread's index.
    if (data.fetchInfo.isFromServer) {
      threadsCache.setRankedThreads(
          data.folderName,
          Lists.newArrayList(data.rankedThreads.aY_()),
          Lists.newArrayList(data.rankingScores.aY_()),
          data.fetchTimeMs);
    }
  }
}
