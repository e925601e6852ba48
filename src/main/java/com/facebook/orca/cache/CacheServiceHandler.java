/*
 * A filter that sits in front of the service handlers. Reads try the cache and call the next
 * handler only on a miss, while every change is passed on first and written to the cache only
 * after it succeeds. handleOperation picks one handler by operation type, and unknown types go
 * straight through. Every handler returns the next handler's result unchanged. A result that
 * failed or carries the wrong data type yields null from resultData, and then nothing is cached.
 * The cache is read through threadsCache and cacheFetchThreadsHandler and written only through
 * cacheInsertThreadsHandler.
 */
package com.facebook.orca.cache;

import android.os.Bundle;
import com.facebook.fbservice.results.DataFetchDisposition;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageDraft;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.database.DbInsertThreadsHandler;
import com.facebook.orca.server.OperationTypes;
import com.facebook.orca.service.model.AddMembersParams;
import com.facebook.orca.service.model.DeleteMessagesResult;
import com.facebook.orca.service.model.DeleteThreadParams;
import com.facebook.orca.service.model.FetchDeliveryReceiptsResult;
import com.facebook.orca.service.model.FetchPinnedThreadsParams;
import com.facebook.orca.service.model.FetchPinnedThreadsResult;
import com.facebook.messaging.model.threads.ThreadDeliveryReceipts;
import com.facebook.orca.service.model.FetchRankedThreadsParams;
import com.facebook.orca.service.model.FetchRankedThreadsResult;
import com.facebook.orca.service.model.FetchRankedThreadsResultBuilder;
import com.facebook.orca.service.model.FetchThreadListParams;
import com.facebook.orca.service.model.FetchThreadListResult;
import com.facebook.orca.service.model.FetchThreadParams;
import com.facebook.orca.service.model.FetchThreadResult;
import com.facebook.orca.service.model.MarkThreadParams;
import com.facebook.orca.service.model.ModifyThreadParams;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.orca.service.model.SendMessageParams;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.messaging.model.messages.MessageType;
import com.facebook.orca.database.DbServiceHandler;
import com.facebook.orca.service.model.RemoveMemberParams;
import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * The first filter of the threads and push queues: answers thread list and thread fetches from
 * ThreadsCache when the requested freshness allows it (and the ranked and pinned threads when
 * the server may not or need not be asked), and puts what the handlers behind it fetch or change
 * (threads, the pinned threads, marks, deletions, drafts, failed sends, and the thread view's
 * changes of a thread's name, picture, notification setting and members) into the cache. A message being sent is cached as
 * pending once stored, and is replaced by the sent message, or by its failed copy when the send
 * fails; fetched delivery receipts are set on the cached threads' participants. Any other
 * operation is passed on unchanged.
 */
public class CacheServiceHandler implements BlueServiceHandler.Filter {
  /**
   * Reads the cache for fetches, including folder and thread lookups and the freshness rewrite of
   * fetch params.
   */
  private final CacheFetchThreadsHandler cacheFetchThreadsHandler;
  /**
   * The only writer to the cache from this filter.
   */
  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  /**
   * Read directly for ranked keys, thread summaries by key or id, and a thread's folder.
   */
  private final ThreadsCache threadsCache;

  public CacheServiceHandler(
      CacheFetchThreadsHandler cacheFetchThreadsHandler,
      CacheInsertThreadsHandler cacheInsertThreadsHandler,
      ThreadsCache threadsCache) {
    this.cacheFetchThreadsHandler = cacheFetchThreadsHandler;
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.threadsCache = threadsCache;
  }

  /**
   * Builds a new filter on each call from the three injector-supplied collaborators.
   */
  public static CacheServiceHandler getInstance(InjectorLike injector) {
    return new CacheServiceHandler(
        CacheFetchThreadsHandler.getInstance(injector),
        CacheInsertThreadsHandler.getInstance(injector),
        ThreadsCache.getInstance(injector));
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler next)
      throws Exception {
    OperationType type = params.getType();
    // Each operation type matches exactly one branch; MODIFY_THREAD, ADD_MEMBERS and REMOVE_MEMBER
    // share handleThreadChange.
    if (OperationTypes.FETCH_THREAD_LIST.equals(type)) {
      return handleFetchThreadList(params, next);
    } else if (OperationTypes.FETCH_THREAD.equals(type)) {
      return handleFetchThread(params, next);
    } else if (OperationTypes.FETCH_PINNED_THREADS.equals(type)) {
      return handleFetchPinnedThreads(params, next);
    } else if (OperationTypes.FETCH_RANKED_THREADS.equals(type)) {
      return handleFetchRankedThreads(params, next);
    } else if (OperationTypes.MARK_THREAD.equals(type)) {
      return handleMarkThread(params, next);
    } else if (OperationTypes.DELETE_THREAD.equals(type)) {
      return handleDeleteThread(params, next);
    } else if (OperationTypes.DELETE_MESSAGES.equals(type)) {
      return handleDeleteMessages(params, next);
    } else if (OperationTypes.SAVE_DRAFT.equals(type)) {
      return handleSaveDraft(params, next);
    } else if (OperationTypes.UPDATE_FAILED_MESSAGE.equals(type)) {
      return handleUpdateFailedMessage(params, next);
    } else if (OperationTypes.INSERT_PENDING_SENT_MESSAGE.equals(type)) {
      return handleInsertPendingSentMessage(params, next);
    } else if (OperationTypes.SEND_MESSAGE.equals(type)) {
      return handleSendMessage(params, next);
    } else if (OperationTypes.FETCH_BOOTSTRAPPING_DELIVERY_RECEIPTS.equals(type)) {
      return handleFetchDeliveryReceipts(params, next);
    } else if (OperationTypes.MODIFY_THREAD.equals(type)
        || OperationTypes.ADD_MEMBERS.equals(type)
        || OperationTypes.REMOVE_MEMBER.equals(type)) {
      return handleThreadChange(params, next);
    }
    // Operations not listed above pass through with no cache effect.
    return next.handleOperation(params);
  }

  private OperationResult handleFetchThreadList(OperationParams params, BlueServiceHandler next)
      throws Exception {
    Bundle bundle = params.getBundle();
    FetchThreadListParams fetchParams =
        cacheFetchThreadsHandler.withFreshness(
            (FetchThreadListParams) bundle.getParcelable("fetchThreadListParams"));
    FolderName folderName = fetchParams.getFolder();
    // On a usable cache the answer comes straight from it and next is never called, so nothing is
    // re-cached.
    if (cacheFetchThreadsHandler.isFolderCacheUsable(
        folderName, fetchParams.getDataFreshness())) {
      return OperationResult.forSuccess(cacheFetchThreadsHandler.getCachedThreadList(folderName));
    }
    // The handlers behind this one see the adjusted freshness.
    bundle.putParcelable("fetchThreadListParams", fetchParams);
    OperationResult result = next.handleOperation(params);
    FetchThreadListResult fetched = resultData(result, FetchThreadListResult.class);
    // Null when next failed or returned other data; the result is still returned as is.
    if (fetched != null) {
      cacheInsertThreadsHandler.cacheThreadList(fetched);
    }
    return result;
  }

  private OperationResult handleFetchThread(OperationParams params, BlueServiceHandler next)
      throws Exception {
    FetchThreadParams fetchParams = params.getBundle().getParcelable("fetchThreadParams");
    ThreadSummary cachedSummary =
        cacheFetchThreadsHandler.getCachedThreadSummary(fetchParams.getThreadCriteria());
    // A thread the cache doesn't hold is fetched as if it were in the inbox.
    FolderName folderName = cachedSummary != null ? cachedSummary.folderName : FolderName.INBOX;
    // This rewrites the bundle's params with the adjusted freshness even when the cache misses.
    FetchThreadResult cached = cacheFetchThreadsHandler.fetchThreadFromCache(params, folderName);
    if (cached != null) {
      return OperationResult.forSuccess(cached);
    }
    OperationResult result = next.handleOperation(params);
    FetchThreadResult fetched = resultData(result, FetchThreadResult.class);
    // A result without a thread summary is not cached.
    if (fetched != null && fetched.threadSummary != null) {
      cacheInsertThreadsHandler.cacheFetchedThread(fetched);
    }
    return result;
  }

  private OperationResult handleFetchPinnedThreads(
      OperationParams params, BlueServiceHandler next) throws Exception {
    FetchPinnedThreadsParams fetchParams =
        params.getBundle().getParcelable("fetchPinnedThreadsParams");
    // Missing params are treated as a server check, so the cache is skipped.
    DataFreshnessParam freshness = fetchParams != null
        ? fetchParams.freshnessParam
        : DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA;
    if (freshness != DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA) {
      FetchPinnedThreadsResult cached = cacheFetchThreadsHandler.getCachedPinnedThreads();
      // DO_NOT_CHECK_SERVER returns the cache even when empty; any other freshness that isn't a
      // server check uses it only if it holds at least one pinned thread. For example,
      // STALE_DATA_OKAY with no cached pinned threads falls through to next.
      if (freshness == DataFreshnessParam.DO_NOT_CHECK_SERVER || !cached.threads.isEmpty()) {
        return OperationResult.forSuccess(cached);
      }
    }
    OperationResult result = next.handleOperation(params);
    FetchPinnedThreadsResult fetched = resultData(result, FetchPinnedThreadsResult.class);
    if (fetched != null) {
      cacheInsertThreadsHandler.cachePinnedThreads(fetched, true);
    }
    return result;
  }

  private OperationResult handleFetchRankedThreads(
      OperationParams params, BlueServiceHandler next) throws Exception {
    FetchRankedThreadsParams fetchParams =
        params.getBundle().getParcelable("fetchRankedThreadsParams");
    DataFreshnessParam freshness = fetchParams.getFreshness();
    ImmutableList<ThreadKey> cachedKeys = threadsCache.getRankedThreadKeys();
    // Unlike pinned threads, PREFER_CACHE_IF_UP_TO_DATE always goes to next here; only
    // DO_NOT_CHECK_SERVER, or STALE_DATA_OKAY with at least one cached key, is answered from the
    // cache.
    if (freshness == DataFreshnessParam.DO_NOT_CHECK_SERVER
        || (freshness == DataFreshnessParam.STALE_DATA_OKAY && !cachedKeys.isEmpty())) {
      return OperationResult.forSuccess(getCachedRankedThreads(cachedKeys, fetchParams.getCount()));
    }
    OperationResult result = next.handleOperation(params);
    FetchRankedThreadsResult fetched = resultData(result, FetchRankedThreadsResult.class);
    if (fetched != null) {
      cacheInsertThreadsHandler.cacheRankedThreads(fetched);
    }
    return result;
  }

  /**
   * The cached ranking, at most count keys of it, with the summaries the cache holds for them.
   */
  private FetchRankedThreadsResult getCachedRankedThreads(
      ImmutableList<ThreadKey> cachedKeys, int count) {
    // For example, 8 cached keys with count 5 gives the first 5 and hasMore true; 3 keys with
    // count 5 gives all 3 and hasMore false.
    ImmutableList<ThreadKey> threadKeys = cachedKeys.size() > count
        ? cachedKeys.subList(0, count)
        : cachedKeys;
    FetchRankedThreadsResultBuilder builder = FetchRankedThreadsResult.newBuilder()
        .setDisposition(DataFetchDisposition.FROM_IN_MEMORY_CACHE)
        .setThreadKeys(threadKeys)
        .setHasMore(cachedKeys.size() > threadKeys.size());
    for (ThreadKey threadKey : threadKeys) {
      ThreadSummary threadSummary = threadsCache.getThreadSummary(threadKey);
      // A key stays in the result even when its summary is not cached, so there can be fewer
      // summaries than keys.
      if (threadSummary != null) {
        builder.addThreadSummary(threadSummary);
      }
    }
    return builder.build();
  }

  private OperationResult handleMarkThread(OperationParams params, BlueServiceHandler next)
      throws Exception {
    // The mark goes to next first; the cache changes only on success.
    OperationResult result = next.handleOperation(params);
    if (result != null && result.isSuccess()) {
      MarkThreadParams markParams = params.getBundle().getParcelable("markThreadParams");
      // The folder comes from the params, else from the cached thread, else the inbox.
      FolderName folderName = markParams.folderName != null
          ? markParams.folderName
          : folderOf(markParams.threadKey);
      cacheInsertThreadsHandler.markThread(folderName, markParams);
    }
    return result;
  }

  private OperationResult handleDeleteThread(OperationParams params, BlueServiceHandler next)
      throws Exception {
    DeleteThreadParams deleteParams = params.getBundle().getParcelable("deleteThreadParams");
    // The folder is read before passing on, while the cache still holds the thread as it was.
    FolderName folderName = folderOf(deleteParams.threadKey);
    OperationResult result = next.handleOperation(params);
    if (result != null && result.isSuccess()) {
      cacheInsertThreadsHandler.removeThreadFromFolder(folderName, deleteParams.threadKey);
    }
    return result;
  }

  private OperationResult handleDeleteMessages(OperationParams params, BlueServiceHandler next)
      throws Exception {
    OperationResult result = next.handleOperation(params);
    DeleteMessagesResult deleted = resultData(result, DeleteMessagesResult.class);
    // The returned summary's folder says where to delete; with no summary nothing is changed in
    // the cache.
    if (deleted != null && deleted.getThreadSummary() != null) {
      cacheInsertThreadsHandler.deleteMessages(
          deleted.getThreadSummary().folderName, deleted);
    }
    return result;
  }

  private OperationResult handleSaveDraft(OperationParams params, BlueServiceHandler next)
      throws Exception {
    OperationResult result = next.handleOperation(params);
    if (result != null && result.isSuccess()) {
      Bundle bundle = params.getBundle();
      ThreadKey threadKey = bundle.getParcelable("threadKey");
      MessageDraft draft = bundle.getParcelable("draft");
      // Uses the same threadKey and draft the bundle gave next.
      cacheInsertThreadsHandler.updateDraft(folderOf(threadKey), threadKey, draft);
    }
    return result;
  }

  private OperationResult handleUpdateFailedMessage(
      OperationParams params, BlueServiceHandler next) throws Exception {
    OperationResult result = next.handleOperation(params);
    Message updated = resultData(result, Message.class);
    if (updated != null) {
      // The message keeps its place in the thread, so the thread's timestamp is left as it is.
      cacheInsertThreadsHandler.cacheMessage(updated, -1L);
    }
    return result;
  }

  private OperationResult handleInsertPendingSentMessage(
      OperationParams params, BlueServiceHandler next) throws Exception {
    // Read before passing on, because its id is the key that replacePendingMessage looks up.
    Message pendingMessage = params.getBundle().getParcelable("message");
    OperationResult result = next.handleOperation(params);
    NewMessageResult stored = resultData(result, NewMessageResult.class);
    if (stored != null) {
      cacheInsertThreadsHandler.replacePendingMessage(pendingMessage.id, stored);
    } else if (result != null && result.isSuccess()) {
      cacheInsertThreadsHandler.replacePendingMessage(pendingMessage.id, new NewMessageResult(
          DataFreshnessResult.FROM_CACHE_UP_TO_DATE, pendingMessage, null, null,
          System.currentTimeMillis()));
    }
    return result;
  }

  /**
   * The sent message replaces the pending one; a failed send leaves the pending one marked
   * failed, with what the failure said.
   */
  private OperationResult handleSendMessage(OperationParams params, BlueServiceHandler next)
      throws Exception {
    SendMessageParams sendParams = params.getBundle().getParcelable("sendMessageParams");
    // Its id identifies the cached pending copy in all three outcomes: thrown, failed and sent.
    Message pendingMessage = sendParams.message;
    OperationResult result;
    try {
      result = next.handleOperation(params);
    } catch (Exception e) {
      // The failed copy is cached with the exception's message, and the exception is rethrown so
      // the caller still sees it.
      cacheFailedMessage(pendingMessage, e.getMessage());
      throw e;
    }
    if (result == null || !result.isSuccess()) {
      // With a null result, the failed copy carries a null description.
      cacheFailedMessage(pendingMessage, result != null ? result.getErrorDescription() : null);
      return result;
    }
    NewMessageResult sent = resultData(result, NewMessageResult.class);
    // A success with no NewMessageResult leaves the pending copy in the cache as it is.
    if (sent != null) {
      cacheInsertThreadsHandler.replacePendingMessage(pendingMessage.id, sent);
    }
    return result;
  }

  /**
   * The fetched receipts are set on the participants of the cached threads, each update
   * broadcast.
   */
  private OperationResult handleFetchDeliveryReceipts(
      OperationParams params, BlueServiceHandler next) throws Exception {
    OperationResult result = next.handleOperation(params);
    FetchDeliveryReceiptsResult fetched = resultData(result, FetchDeliveryReceiptsResult.class);
    if (fetched != null) {
      for (ThreadDeliveryReceipts receipts : fetched.deliveryReceipts) {
        ThreadSummary cached = threadsCache.getThreadSummary(receipts.threadKey);
        // Receipts for threads the cache doesn't hold are skipped, so no entries are created for
        // them.
        if (cached != null) {
          cacheInsertThreadsHandler.updateThreadSummary(
              DbInsertThreadsHandler.withDeliveryReceipts(cached, receipts));
        }
      }
    }
    return result;
  }

  private void cacheFailedMessage(Message pendingMessage, @Nullable String description) {
    // Copies the pending message, marks it FAILED_SEND and turns the description into a send error
    // with sendErrorOf; it then goes through the same replacement as a sent message.
    Message failed = Message.newBuilder()
        .setFrom(pendingMessage)
        .setMessageType(MessageType.FAILED_SEND)
        .setSendError(DbServiceHandler.sendErrorOf(description))
        .build();
    cacheInsertThreadsHandler.replacePendingMessage(pendingMessage.id, new NewMessageResult(
        DataFreshnessResult.FROM_CACHE_UP_TO_DATE, failed, null, null,
        System.currentTimeMillis()));
  }

  /**
   * Once the server has taken the change, the changed summary that the handlers behind this one
   * stored replaces the cached one; a thread that only the cache holds is changed here.
   */
  private OperationResult handleThreadChange(OperationParams params, BlueServiceHandler next)
      throws Exception {
    OperationResult result = next.handleOperation(params);
    // A failed or missing result leaves the cache untouched.
    if (result == null || !result.isSuccess()) {
      return result;
    }
    ThreadSummary updated = resultData(result, ThreadSummary.class);
    // next returned no summary, so the change is applied to the cached copy; this stays null if
    // the thread isn't cached.
    if (updated == null) {
      updated = changeCachedThread(params);
    }
    if (updated != null) {
      cacheInsertThreadsHandler.updateThreadSummary(updated);
    }
    return result;
  }

  @Nullable
  private ThreadSummary changeCachedThread(OperationParams params) {
    Bundle bundle = params.getBundle();
    OperationType type = params.getType();
    if (OperationTypes.MODIFY_THREAD.equals(type)) {
      ModifyThreadParams modifyParams = bundle.getParcelable("modifyThreadParams");
      // A modify is found by thread key, while add and remove are found by thread id.
      ThreadSummary cached = modifyParams.getThreadKey() != null
          ? threadsCache.getThreadSummary(modifyParams.getThreadKey())
          : null;
      return cached != null ? DbInsertThreadsHandler.withModification(cached, modifyParams) : null;
    } else if (OperationTypes.ADD_MEMBERS.equals(type)) {
      AddMembersParams addParams = bundle.getParcelable("addMembersParams");
      ThreadSummary cached = threadsCache.getThreadSummaryById(addParams.getThreadId());
      return cached != null ? DbInsertThreadsHandler.withMembersAdded(cached, addParams) : null;
    }
    // Any type other than the two above is treated as a remove; this is only reached from
    // handleThreadChange's three types.
    RemoveMemberParams removeParams = bundle.getParcelable("removeMemberParams");
    ThreadSummary cached = threadsCache.getThreadSummaryById(removeParams.getThreadId());
    return cached != null ? DbInsertThreadsHandler.withMembersRemoved(cached, removeParams) : null;
  }

  /**
   * The folder the cache holds the thread in; the inbox for a thread it doesn't hold.
   */
  private FolderName folderOf(ThreadKey threadKey) {
    ThreadSummary threadSummary = threadsCache.getThreadSummary(threadKey);
    // A cached summary with a null folder also falls back to the inbox.
    return threadSummary != null && threadSummary.folderName != null
        ? threadSummary.folderName
        : FolderName.INBOX;
  }

  @Nullable
  private static <T> T resultData(@Nullable OperationResult result, Class<T> resultType) {
    // Failure and type checks live in one place; data of the wrong type gives null instead of a
    // ClassCastException.
    if (result == null || !result.isSuccess()) {
      return null;
    }
    Object data = result.getResultData();
    return resultType.isInstance(data) ? resultType.cast(data) : null;
  }
}
