/*
 * Answers thread-list, pinned-thread and single-thread fetches from ThreadsCache, using DataCache
 * to adjust the freshness a caller asked for. For thread lists, freshenThreadListParams and
 * shouldUseCache decide whether cached data may be served, and getThreadListResult builds the
 * answer. getThreadResult handles one thread in a single pass. It finds the thread, rewrites the
 * request in its bundle with adjusted freshness and last-read data, checks whether the cache can
 * satisfy it, and returns a result or null.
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

  private final ThreadsCache threadsCache;
  private final DataCache dataCache;

  /**
   * Each getInstance call builds a new handler; nothing is cached here.
   */
  private static CacheFetchThreadsHandler createFromInjector(InjectorLike injector) {
    return new CacheFetchThreadsHandler(
        (ThreadsCache) ThreadsCache.getInstance(injector),
        (DataCache) DataCache.getInstance(injector));
  }

  public static CacheFetchThreadsHandler getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }

  private static final Class<?> CLASS_TAG = CacheFetchThreadsHandler.class;

  @Inject
  public CacheFetchThreadsHandler(ThreadsCache threadsCache, DataCache dataCache) {
    this.threadsCache = threadsCache;
    this.dataCache = dataCache;
  }

  public final FetchThreadListParams freshenThreadListParams(
      FetchThreadListParams fetchThreadListParams) {
    // DataCache may override the requested freshness for this folder; a new params object is built
    // only when it does, otherwise the same instance comes back.
    DataFreshnessParam currentFreshness = dataCache.getThreadListFreshness(
        fetchThreadListParams.getFolder(), fetchThreadListParams.getDataFreshness());
    if (currentFreshness != fetchThreadListParams.getDataFreshness()) {
      return FetchThreadListParams.newBuilder().setFrom(fetchThreadListParams)
          .setDataFreshness(currentFreshness)
          .setMaxThreads(fetchThreadListParams.getMaxThreads()).build();
    } else {
      return fetchThreadListParams;
    }
  }

  public final boolean shouldUseCache(FolderName folder, DataFreshnessParam freshness) {
    boolean result = false;
    // Both cache-preferring modes require an up-to-date folder, while STALE_DATA_OKAY needs only a
    // loaded one; any other freshness yields false. For example, DO_NOT_CHECK_SERVER on an
    // out-of-date folder still returns false.
    switch (freshness) {
      case DO_NOT_CHECK_SERVER:
        // Fall through
      case PREFER_CACHE_IF_UP_TO_DATE:
        result = threadsCache.isFolderUpToDate(folder);
        break;
      case STALE_DATA_OKAY:
        result = threadsCache.isFolderLoaded(folder);
        break;
      default:
        break;
    }
    return result;
  }

  public final FetchThreadListResult getThreadListResult(FolderName folder) {
    ThreadsCollection folderThreads = threadsCache.getThreadsInFolder(folder);
    // Unread threads come from the whole cache, not just this folder, copied into an immutable
    // list.
    ImmutableList<ThreadSummary> allUnreadThreads = ImmutableList.copyOf(
        threadsCache.getUnreadThreads());
    // The disposition only reports staleness; the result is built from cache either way.
    DataFetchDisposition dataFetchDisposition = threadsCache.isFolderUpToDate(folder) ?
        DataFetchDisposition.FROM_CACHE_UP_TO_DATE : DataFetchDisposition.FROM_CACHE_STALE;
    FolderCounts folderCounts = threadsCache.getFolderCounts(folder);

    FetchThreadListResult fetchThreadListResult =
        FetchThreadListResult.newBuilder().setDataFetchDisposition(dataFetchDisposition)
            .setFolder(folder).setThreads(folderThreads).setUnreadThreads(allUnreadThreads)
            .setFolderCounts(folderCounts).build();

    return fetchThreadListResult;
  }

  public final FetchPinnedThreadsResult getPinnedThreadsResult() {
    List<ThreadSummary> results = threadsCache.getPinnedThreads();
    // The has-pinned flag is derived from whether the cached list is empty.
    return FetchPinnedThreadsResult.newBuilder()
        .setThreads(results)
        .setUpdateTime(threadsCache.getPinnedThreadsUpdateTime())
        .setHasPinnedThreads(!results.isEmpty())
        .build();
  }

  public final FetchThreadResult getThreadResult(OperationParams oparams, FolderName folder) {
    Bundle params = oparams.getBundle();
    // The bundle must hold a FetchThreadParams under this key, or the next call on it fails with
    // NullPointerException.
    FetchThreadParams fetchParams = params.getParcelable("fetchThreadParams");
    ThreadSummary tk = findThreadSummary(folder, fetchParams.getThreadCriteria());
    MessagesCollection messagesCollection = getMessagesCollection(tk);

    ThreadKey threadKey = tk != null ? tk.getThreadKey() : null;
    FetchThreadParams updatedFetchParams = updateThreadParams(fetchParams, threadKey);
    // The rewritten params go back into the same bundle even when null is returned, so the next
    // reader of the bundle sees the adjusted freshness and last-read timestamp.
    params.putParcelable("fetchThreadParams", updatedFetchParams);

    FetchThreadResult fetchThreadResult = null;
    // A null return means the cache cannot satisfy the request.
    if (isCacheSufficient(updatedFetchParams, tk, messagesCollection)) {
      fetchThreadResult = buildThreadResult(tk, messagesCollection);
    }

    return fetchThreadResult;
  }

  private ThreadSummary findThreadSummary(FolderName folder, ThreadCriteria threadCriteria) {
    return threadsCache.findThreadInFolder(folder, threadCriteria);
  }

  public final ThreadSummary getThreadSummary(ThreadCriteria threadCriteria) {
    return threadsCache.findThread(threadCriteria);
  }

  private MessagesCollection getMessagesCollection(@Nullable ThreadSummary threadSummary) {
    // No thread means no messages; the lookup uses the summary's own folder.
    return threadSummary == null ? null :
        threadsCache.getMessages(threadSummary.getFolder(), threadSummary.getThreadKey());
  }

  private FetchThreadParams updateThreadParams(
      FetchThreadParams params, @Nullable ThreadKey threadKey) {
    FetchThreadParamsBuilder builder = FetchThreadParams.newBuilder().setFrom(params);

    // DataCache is asked even for a null key; when it changes the freshness, the requested value
    // is kept as the original.
    DataFreshnessParam newFreshness = dataCache.getThreadFreshness(threadKey, params.getDataFreshness());
    if (newFreshness != params.getDataFreshness()) {
      builder.setDataFreshness(newFreshness).setOriginalDataFreshness(params.getDataFreshness());
    }

    if (threadKey == null) {
      return builder.build();
    } else {
      long threadLastReadTimestamp = threadsCache.getLastReadTimestamp(threadKey);
      long lastSentTimestamp = threadsCache.getLastSentTimestamp(threadKey);
      // The last-read timestamp is attached only when it is strictly later than the last sent one:
      // read 2000 with sent 1500 adds 2000, while equal values add nothing.
      if (threadLastReadTimestamp > lastSentTimestamp) {
        builder.withLastRead().setTimestamp(threadLastReadTimestamp);
      }
      return builder.build();
    }
  }

  private boolean isCacheSufficient(
      FetchThreadParams params,
      @Nullable ThreadSummary threadSummary,
      @Nullable MessagesCollection messagesCollection) {
    boolean result = false;
    // A thread missing from the folder is never sufficient, so getThreadResult never builds the
    // EMPTY result.
    if (threadSummary != null) {
      switch (params.getDataFreshness()) {
        case STALE_DATA_OKAY:
          // Stale data is fine as long as at least numToFetch messages are cached.
          if (messagesCollection != null
              && messagesCollection.containsAtLeast(params.getNumToFetch())) {
            result = true;
          }
          break;
        case DO_NOT_CHECK_SERVER:
          // fall through
        case PREFER_CACHE_IF_UP_TO_DATE:
          // Both cache-preferring modes defer to the cache's own up-to-date check for that many
          // messages.
          result = threadsCache.isThreadUpToDate(
              threadSummary.getThreadKey(), params.getNumToFetch(), threadSummary.getFolder());
          break;
        default:
          break;
      }
    }
    return result;
  }

  private FetchThreadResult buildThreadResult(
      @Nullable ThreadSummary threadSummary,
      @Nullable MessagesCollection messagesCollection) {

    if (threadSummary == null) {
      return FetchThreadResult.EMPTY;
    } else {

      // Build the list of participants.
      ImmutableList.Builder<User> participants = ImmutableList.builder();
      for (ThreadParticipant participant : threadSummary.getParticipants()) {
        // Participants whose user is not cached are left out of the list.
        User user = threadsCache.getUser(participant.getUserKey());
        if (user != null) {
          participants.add(user);
        }
      }

      // Figure out the DataFetchDisposition.
      int numberOfMessages = (messagesCollection == null) ? 0 : messagesCollection.getMessageCount();
      DataFetchDisposition disposition = DataFetchDisposition.FROM_CACHE_STALE;
      // Up-to-date is checked against the messages actually held (0 when there is no collection),
      // not the count requested.
      if (threadsCache.isThreadUpToDate(
          threadSummary.getThreadKey(), numberOfMessages, threadSummary.getFolder())) {
        disposition = DataFetchDisposition.FROM_CACHE_UP_TO_DATE;
      }

      // Build and return the FetchThreadResult object.
      return FetchThreadResult.newBuilder()
          .setDataFetchDisposition(disposition)
          .setThreadSummary(threadSummary)
          .setMessagesCollection(messagesCollection)
          .setUsers(participants.build())
          .setFetchTimeMs(-1L)
          .build();
    }
  }
}
