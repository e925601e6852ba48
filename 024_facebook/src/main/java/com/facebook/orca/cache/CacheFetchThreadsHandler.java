/*
 * Answers thread-list, pinned-thread and single-thread requests from ThreadsCache, with DataCache
 * deciding how much freshness a request really needs. For a folder, withFreshness adjusts the
 * request, isFolderCacheUsable judges whether the cache can answer it, and getCachedThreadList
 * builds the result. For one thread, fetchThreadFromCache looks up the summary and messages and
 * writes rewritten parameters back into the operation's bundle. It then returns a cached result
 * only when canUseCachedThread accepts it, and otherwise returns null.
 */
package com.facebook.orca.cache;

import android.os.Bundle;

import com.facebook.fbservice.results.DataFetchDisposition;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.folders.FolderCounts;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.messages.MessagesCollection;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadCriteria;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.model.threads.ThreadsCollection;
import com.facebook.orca.service.model.FetchPinnedThreadsResult;
import com.facebook.orca.service.model.FetchThreadListParams;
import com.facebook.orca.service.model.FetchThreadListResult;
import com.facebook.orca.service.model.FetchThreadParams;
import com.facebook.orca.service.model.FetchThreadParamsBuilder;
import com.facebook.orca.service.model.FetchThreadResult;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class CacheFetchThreadsHandler {
  private static final Class<?> TAG = CacheFetchThreadsHandler.class;

  private final ThreadsCache threadsCache;
  private final DataCache dataCache;

  private static CacheFetchThreadsHandler buildFromInjector(final InjectorLike injector) {
    return new CacheFetchThreadsHandler(
        ThreadsCache.getInstance(injector),
        DataCache.getInstance(injector));
  }

  /**
   * A new handler is built on every call; no instance is kept here.
   */
  public static CacheFetchThreadsHandler getInstance(final InjectorLike injector) {
    return buildFromInjector(injector);
  }

  @Inject
  public CacheFetchThreadsHandler(
      final ThreadsCache threadsCache,
      final DataCache dataCache) {
    this.threadsCache = threadsCache;
    this.dataCache = dataCache;
  }

  /**
   * Returns the same params object when DataCache leaves the freshness unchanged (an identity
   * check on the enum value). Otherwise it copies them with the adjusted freshness and sets the
   * request priority explicitly.
   */
  public final FetchThreadListParams withFreshness(final FetchThreadListParams params) {
    final DataFreshnessParam result = dataCache.adjustFolderFreshness(
        params.getFolder(), params.getDataFreshness());

    return result == params.getDataFreshness() ?
           params :
           FetchThreadListParams.newBuilder()
              .copyFrom(params)
              .setFreshness(result)
              .setRequestPriority(params.getRequestPriority())
              .build();

  }

  /**
   * Checks whether the data in {@code ThreadsCache} can be used to fulfill a request
   * for a folder with the given {@code DataFreshnessParam} freshness. The cached data is
   * usable if this returns <tt>true</tt>.
   *
   * @param folderName     the requested folder
   * @param freshness      the freshness the request requires
   *
   * @see DataCache#adjustFolderFreshness(FolderName, DataFreshnessParam)
   */
  public final boolean isFolderCacheUsable(final FolderName folderName,
      final DataFreshnessParam freshness) {
    final boolean persistable;
    // Any freshness outside the three listed cases makes the cache unusable, whatever it holds.
    switch (freshness) {
      case STALE_DATA_OKAY:
        // a loaded thread list is usable for STALE_DATA_OKAY even if it is not up to date
        persistable = threadsCache.isThreadListLoaded(folderName);
        break;
      case DO_NOT_CHECK_SERVER:
      case PREFER_CACHE_IF_UP_TO_DATE:
        persistable = threadsCache.isThreadListUpToDate(folderName);
        break;
      default:
        persistable = false;
        break;
    }

    return persistable;
  }

  /**
   * Builds a {@code FetchThreadListResult} for {@code folderName} from the cached data. The
   * disposition reflects whether the cached thread list of the folder is up to date.
   */
  public final FetchThreadListResult getCachedThreadList(final FolderName folderName) {

    final ThreadsCollection threads = threadsCache.getThreads(folderName);
    // Copies the cache's entries into an immutable list at this moment, so the result's list does
    // not change with later cache updates.
    final ImmutableList requestFolderStub = ImmutableList.copyOf(threadsCache.getCachedEntries());

    // The disposition depends only on the folder's cache state, not on the freshness the caller
    // asked for.
    DataFetchDisposition disposition = threadsCache.isThreadListUpToDate(folderName) ?
        DataFetchDisposition.FROM_CACHE_UP_TO_DATE :
        DataFetchDisposition.FROM_CACHE_STALE;

    final FolderCounts folderCount = threadsCache.getFolderCounts(folderName);
    return FetchThreadListResult.newBuilder()
        .setDataFetchDisposition(disposition)
        .setFolderName(folderName)
        .setThreadsCollection(threads)
        .setCachedEntries(requestFolderStub)
        .setFolderCounts(folderCount)
        .build();
  }

  public final FetchPinnedThreadsResult getCachedPinnedThreads() {
    // An empty pinned list means there are no pinned threads.
    final List threads = threadsCache.getPinnedThreads();

    return FetchPinnedThreadsResult.newBuilder()
        .setThreads(threads)
        .build();
  }

  public final FetchThreadResult fetchThreadFromCache(
      final OperationParams operationParams,
      final FolderName folderName) {
    final Bundle params = operationParams.getBundle();
    // Precondition: the bundle must carry a FetchThreadParams under this key, because the next
    // line dereferences it.
    final FetchThreadParams fetchThreadParams = params.getParcelable(
        "fetchThreadParams");
    final ThreadCriteria threadCriteria = fetchThreadParams.getThreadCriteria();

    final ThreadSummary threadSummary = getThreadSummary(folderName, threadCriteria);
    final MessagesCollection messagesInCache = getCachedMessages(threadSummary);

    // The key is null when the thread is not found in the folder, which skips the timestamp step
    // in updateFetchThreadParams.
    final FetchThreadParams newFetchThreadParams = updateFetchThreadParams(
        fetchThreadParams,
        threadSummary != null ? threadSummary.threadKey : null);

    // The updated params are written back into the operation's bundle.
    params.putParcelable("fetchThreadParams", newFetchThreadParams);

    // Usability is judged against the adjusted params, so a freshness relaxed by DataCache can let
    // the cache answer.
    if (canUseCachedThread(newFetchThreadParams, threadSummary, messagesInCache)) {
      return buildFetchThreadResult(threadSummary, messagesInCache);
    }

    // The bundle already holds the updated params even when the cache cannot answer.
    return null;
  }

  private ThreadSummary getThreadSummary(
      final FolderName folderName, final ThreadCriteria threadCriteria) {
    return threadsCache.getThreadSummaryInFolder(folderName, threadCriteria);
  }

  public final ThreadSummary getCachedThreadSummary(
      final ThreadCriteria threadCriteria) {
    return threadsCache.getThreadSummary(threadCriteria);
  }

  private MessagesCollection getCachedMessages(@Nullable final ThreadSummary threadSummary) {
    return threadSummary == null ? null :
        threadsCache.getMessages(threadSummary.folderName, threadSummary.threadKey);
  }

  private FetchThreadParams updateFetchThreadParams(
      final FetchThreadParams fetchThreadParams,
      @Nullable final ThreadKey threadKey) {

    final FetchThreadParamsBuilder fetchThreadParamsBuilder = FetchThreadParams.newBuilder()
        .setFrom(fetchThreadParams);

    // The thread key may be null here. The original freshness is recorded only when DataCache
    // actually changes it.
    final DataFreshnessParam freshnessNearby = dataCache.adjustThreadFreshness(
        threadKey, fetchThreadParams.getDataFreshness());
    if (freshnessNearby != fetchThreadParams.getDataFreshness()) {
      fetchThreadParamsBuilder
          .setDataFreshness(freshnessNearby)
          .setOriginalDataFreshness(fetchThreadParams.getDataFreshness());
    }

    if (threadKey == null) {
      return fetchThreadParamsBuilder.build();
    }

    {
      // Pass the cached timestamp along when it is newer than the last synced one.

      final long actualTimestampInCache = threadsCache.getCachedTimestamp(threadKey);
      // For example, with a cached timestamp of 1500 and a last synced one of 1200, the request
      // gets a timestamp check since 1500. If the cached timestamp is equal or older, no check is
      // added.
      if (actualTimestampInCache > threadsCache.getLastSyncedTimestamp(threadKey)) {
        fetchThreadParamsBuilder.withTimestampCheck().setSinceTimestamp(actualTimestampInCache);
      }
    }

    return fetchThreadParamsBuilder.build();
  }

  /**
   * Returns <tt>true</tt> if the cached {@code threadSummary} and {@code messagesInCache} can
   * satisfy the request described in {@code fetchThreadParams}.
   */
  private boolean canUseCachedThread(
      final FetchThreadParams fetchThreadParams,
      @Nullable final ThreadSummary threadSummary,
      @Nullable final MessagesCollection messagesInCache) {

    // Without a cached summary, no freshness level can be satisfied.
    if (threadSummary == null) {
      return false;
    }

    switch (fetchThreadParams.getDataFreshness()) {

      // For example, a request for 20 messages passes with 25 cached messages and fails with 10 or
      // with none.
      case STALE_DATA_OKAY: {
        // enough cached messages are sufficient, regardless of freshness
        return messagesInCache != null
            && messagesInCache.containsAtLeast(fetchThreadParams.getMessageCount());
      }

      case PREFER_CACHE_IF_UP_TO_DATE:
      case DO_NOT_CHECK_SERVER: {
        // the cached messages of the thread must be up to date
        return threadsCache.hasUpToDateMessages(
            threadSummary.threadKey, fetchThreadParams.getMessageCount(), threadSummary.folderName);
      }
    }

    // Any other freshness value falls through to here and rejects the cache.
    return false;
  }

  private FetchThreadResult buildFetchThreadResult(
      @Nullable final ThreadSummary threadSummary,
      @Nullable final MessagesCollection messagesInCache) {

    if (threadSummary == null) {
      return FetchThreadResult.EMPTY;
    }

    final ImmutableList.Builder<User> participants = ImmutableList.builder();
    // Participants whose user is not in the cache are skipped, so the users list can be shorter
    // than the participant list.
    for (final ThreadParticipant participant : threadSummary.participants) {
      final User user = threadsCache.getUser(participant.getUserKey());
      if (user != null) {
        participants.add(user);
      }
    }

    // The disposition reflects the thread's own up-to-date state, not the freshness of the
    // request.
    final DataFetchDisposition disposition = threadsCache.isThreadUpToDate(
        threadSummary.threadKey, threadSummary.folderName) ? DataFetchDisposition.FROM_CACHE_UP_TO_DATE :
        DataFetchDisposition.FROM_CACHE_STALE;

    return FetchThreadResult.newBuilder()
        .setDisposition(disposition)
        .setThreadSummary(threadSummary)
        .setMessagesCollection(messagesInCache)
        .setUsers(participants.build())
        .setSequenceId(-1L)
        .build();
  }
}
