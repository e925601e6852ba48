/*
 * Gathers, before a batch of deltas is applied, the thread summaries and messages those deltas
 * need. fetchEnsuredData sorts each delta into a server thread fetch, a server message fetch, or a
 * local lookup that tries the memory cache, then the database, and queues the thread for the
 * server only when both miss. Any queued work goes out in one fetchThreadsAndMessages call, whose
 * summaries are merged with the local ones into a PrefetchedSyncData along with the keys the
 * server could not return. getInstance keeps one instance per user scope, as in
 * DeltaUiChangesCache.
 */
package com.facebook.orca.sync.delta;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.threads.ThreadCriteria;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaForcedFetch;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.cache.CacheFetchThreadsHandler;
import com.facebook.orca.cache.CacheInsertThreadsHandler;
import com.facebook.orca.database.DbFetchThreadHandler;
import com.facebook.orca.protocol.methods.FetchMessageParams;
import com.facebook.orca.service.model.FetchThreadResult;
import com.facebook.orca.sync.connection.MessagesSyncThreadsFetcher;
import com.facebook.orca.sync.connection.MessagesSyncThreadsFetcher$FetchThreadsAndMessagesResult;
import com.facebook.orca.sync.delta.handlerbase.MessagesDeltaHandler;
import com.facebook.orca.sync.util.ThriftModelUtil;
import com.facebook.orca.threads.MessagingIdUtil;
import com.facebook.sync.analytics.MessageSyncAnalyticsLogger;
import com.facebook.sync.delta.DeltaEnsuredDataFetcher;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Fetches data needed by deltas: thread summaries for threads not found in the cache or database,
 * and messages requested by forced fetch deltas.
 */
@UserScoped
public class MessagesDeltaEnsuredDataFetcher
    implements DeltaEnsuredDataFetcher<PrefetchedSyncData, DeltaWrapper> {

  /**
   * Per-class identity key for the user scope's object map, created lazily under double-checked
   * locking.
   */
  private static volatile Object instanceKey;
  private final CacheFetchThreadsHandler cacheFetchHandler;
  private final CacheInsertThreadsHandler cacheInsertHandler;
  private final DbFetchThreadHandler dbFetchHandler;
  private final MessagesSyncThreadsFetcher syncThreadsFetcher;
  private final MessagesDeltaHandlerSupplier deltaHandlerSupplier;
  private final ThriftModelUtil thriftModelUtil;
  private final MessageSyncAnalyticsLogger analyticsLogger;

  private static MessagesDeltaEnsuredDataFetcher createInstance(InjectorLike injector) {
    return new MessagesDeltaEnsuredDataFetcher(
        CacheFetchThreadsHandler.getInstance(injector),
        CacheInsertThreadsHandler.getInstance(injector),
        DbFetchThreadHandler.getInstance(injector),
        MessagesSyncThreadsFetcher.getInstance(injector),
        MessagesDeltaHandlerSupplier.getInstance(injector),
        ThriftModelUtil.getInstance(injector),
        MessageSyncAnalyticsLogger.getInstance(injector));
  }

  /**
   * Returns the instance for the current user scope, creating it on first use.
   */
  public static MessagesDeltaEnsuredDataFetcher getInstance(InjectorLike injector) {
    // Same lookup-or-create flow as DeltaUiChangesCache.getInstance: a stored NULL_INSTANCE yields
    // null, a stored instance is returned, otherwise one is built inside the user scope and
    // published with putIfAbsent.
    try {
      if (instanceKey == null) {
        synchronized (MessagesDeltaEnsuredDataFetcher.class) {
          if (instanceKey == null) {
            instanceKey = new Object();
          }
        }
      }
      ScopeSet scopeSet = ScopeSet.get();
      UserScope scope = UserScopeMethodAutoProvider.getInstance(injector);
      Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      // Fails fast because the user scope is found through the thread stack's context.
      if (context == null) {
        throw new ProvisioningException("Called user scoped provider outside of context scope");
      }
      UserScopeInfo scopeInfo = scope.getScopeInfo(context);
      MessagesDeltaEnsuredDataFetcher fetcher;
      nullInstance: {
        Throwable error;
        Object value;
        found: {
          byte previousScopes;
          Throwable pendingError;
          failed: {
            ConcurrentMap scopedObjects;
            InjectorThreadStack threadStack;
            try {
              scopedObjects = scopeInfo.getScopedObjects();
              value = scopedObjects.get(instanceKey);
              if (value == UserScope.NULL_INSTANCE) {
                break nullInstance;
              }
              if (value != null) {
                break found;
              }
              // Enter the scope set and the user scope so createInstance resolves its seven
              // dependencies in this user's scope.
              previousScopes = scopeSet.enterScope((byte) 4);
              try {
                threadStack = scope.enterScope(scopeInfo);
              } catch (Throwable caught) {
                pendingError = caught;
                break failed;
              }
            } catch (Throwable caught) {
              error = caught;
              scopeInfo.release();
              throw error;
            }
            MessagesDeltaEnsuredDataFetcher created;
            try {
              created = createInstance(threadStack.getCurrentInjector());
            } catch (Throwable caught) {
              try {
                scope.exitScope(threadStack);
                throw caught;
              } catch (Throwable rethrown) {
                pendingError = rethrown;
                break failed;
              }
            }
            try {
              scope.exitScope(threadStack);
              if (created == null) {
                // If another thread published first, putIfAbsent returns its instance and the one
                // built here is dropped.
                value = (MessagesDeltaEnsuredDataFetcher) scopedObjects.putIfAbsent(instanceKey, UserScope.NULL_INSTANCE);
              } else {
                value = (MessagesDeltaEnsuredDataFetcher) scopedObjects.putIfAbsent(instanceKey, created);
              }
            } catch (Throwable caught) {
              pendingError = caught;
              break failed;
            }
            try {
              if (value == null) {
                value = created;
              }
              scopeSet.exitScope(previousScopes);
              break found;
            } catch (Throwable caught) {
              error = caught;
              scopeInfo.release();
              throw error;
            }
          }
          // Creation failed: restore the scope set, then rethrow after releasing the scope info.
          try {
            scopeSet.exitScope(previousScopes);
            throw pendingError;
          } catch (Throwable caught) {
            error = caught;
            scopeInfo.release();
            throw error;
          }
        }
        try {
          fetcher = (MessagesDeltaEnsuredDataFetcher) value;
        } catch (Throwable caught) {
          error = caught;
          scopeInfo.release();
          throw error;
        }
        // The scope info is released on every exit path.
        scopeInfo.release();
        return fetcher;
      }
      fetcher = null;
      scopeInfo.release();
      return fetcher;
    } catch (Throwable undeclared) {
      // rethrowUnchecked throws the original Throwable; the throw here only satisfies the
      // compiler.
      throw rethrowUnchecked(undeclared);
    }
  }

  @Inject
  public MessagesDeltaEnsuredDataFetcher(
      CacheFetchThreadsHandler fetchHandler,
      CacheInsertThreadsHandler cacheInsertHandler,
      DbFetchThreadHandler dbFetchHandler,
      MessagesSyncThreadsFetcher syncThreadsFetcher,
      MessagesDeltaHandlerSupplier simpleDeltaHandlerSupplier,
      ThriftModelUtil thriftModelUtil,
      MessageSyncAnalyticsLogger analyticsLogger) {

    cacheFetchHandler = fetchHandler;
    this.cacheInsertHandler = cacheInsertHandler;
    this.dbFetchHandler = dbFetchHandler;
    this.syncThreadsFetcher = syncThreadsFetcher;
    deltaHandlerSupplier = simpleDeltaHandlerSupplier;
    this.thriftModelUtil = thriftModelUtil;
    this.analyticsLogger = analyticsLogger;
  }

  @Override
  public PrefetchedSyncData fetchEnsuredData(List<DeltaWithSequenceId<DeltaWrapper>> deltas) {
    // threadSummaries collects local hits and later server results; threadsToFetch and
    // messagesToFetch are sets, so repeated requests from several deltas collapse into one.
    Map<ThreadKey, ThreadSummary> threadSummaries = Maps.newHashMap();
    Set<ThreadKey> threadsToFetch = Sets.newHashSet();
    Set<FetchMessageParams> messagesToFetch = Sets.newHashSet();

    for (DeltaWithSequenceId<DeltaWrapper> deltaWithSeqId: deltas) {
      // A delta whose set field is 18 is read as a DeltaForcedFetch and never reaches a handler.
      if (deltaWithSeqId.delta.getSetField() == 18) {
        DeltaForcedFetch fetch = deltaWithSeqId.delta.getDeltaForcedFetch();
        // A message id takes precedence: the message is fetched with its thread key and the thread
        // itself is not queued; a forced fetch with neither field adds nothing.
        if (fetch.messageId != null) {
          messagesToFetch.add(new FetchMessageParams(
              MessagingIdUtil.normalizeMessageId(fetch.messageId),
              thriftModelUtil.toThreadKey(fetch.threadKey)));
        } else if (fetch.threadKey != null) {
          threadsToFetch.add(thriftModelUtil.toThreadKey(fetch.threadKey));
        }
        continue;
      }

      // a folder change to folder 1 needs the thread fetched from the server

      if (deltaWithSeqId.delta.getSetField() == 14 &&
          deltaWithSeqId.delta.getDeltaThreadFolder().folder.intValue() == 1) {
        // The thread is queued for the server with no cache or database check; field-14 deltas for
        // other folders fall through to their handler below.
        threadsToFetch.add(
            thriftModelUtil.toThreadKey(deltaWithSeqId.delta.getDeltaThreadFolder().threadKey));
        continue;
      }

      // Remaining deltas consult their handler, and only those needing a summary trigger a local
      // lookup.
      MessagesDeltaHandler deltaHandler = deltaHandlerSupplier.getHandler(deltaWithSeqId.delta);
      if (deltaHandler.isThreadSummaryRequired(deltaWithSeqId.delta)) {
        ImmutableSet<ThreadKey> threads = deltaHandler.getThreadKeys(deltaWithSeqId.delta);
        addMissingThreads(threads, threadSummaries, threadsToFetch);
      }
    }

    ImmutableSet<ThreadKey> unfetchedThreadKeys = ImmutableSet.of();
    ImmutableList<ThreadSummary> fetchedThreads = ImmutableList.of();
    if (!threadsToFetch.isEmpty() || !messagesToFetch.isEmpty()) {
      // fetch the missing threads and messages from server
      long largestSeqIdInThisBatch = deltas.get(deltas.size() - 1).sequenceId;
      // deltas is non-empty here because a fetch set was filled from it; its last sequence id is
      // passed as the batch's largest, which holds only if deltas are in ascending sequence order.
      MessagesSyncThreadsFetcher$FetchThreadsAndMessagesResult result =
          syncThreadsFetcher.fetchThreadsAndMessages(
              threadsToFetch,
              messagesToFetch,
              largestSeqIdInThisBatch);
      // putAll lets a server summary replace a local one for the same key, which happens when a
      // forced fetch names a thread that an earlier delta already found locally.
      threadSummaries.putAll(result.threadSummaries);
      fetchedThreads = result.threadSummaries.values().asList();
      unfetchedThreadKeys = result.missingThreadKeys;

      // Logged only when threads were requested; a fetch of messages alone is not logged.
      if (!threadsToFetch.isEmpty()) {
        analyticsLogger.logThreadFetch(
            deltas.size(),
            threadsToFetch.size(),
            fetchedThreads.size(),
            unfetchedThreadKeys.size());
      }
    }
    // When nothing was fetched, fetchedThreads and unfetchedThreadKeys stay empty and the map
    // holds only local hits.
    return new PrefetchedSyncData(
        ImmutableMap.copyOf(threadSummaries),
        fetchedThreads,
        unfetchedThreadKeys);
  }

  /**
   * Adds summaries found in the cache or database to existingThreads, and adds the threads not
   * found there to threadsToFetch.
   */
  private void addMissingThreads(
      ImmutableSet<ThreadKey> requiredThreads,
      Map<ThreadKey, ThreadSummary> existingThreads,
      Set<ThreadKey> threadsToFetch) {
    // Skips keys already resolved or already queued, so each thread is looked up locally at most
    // once per batch, and a key queued earlier by a forced fetch or folder change is never looked
    // up.
    for (ThreadKey threadKey : requiredThreads) {
      if (existingThreads.containsKey(threadKey) || threadsToFetch.contains(threadKey)) {
        continue;
      }

      // A null summary, from a miss or an unusable database result, sends the thread to the
      // server.
      ThreadSummary summary = fetchThreadSummary(threadKey);
      if (summary != null) {
        existingThreads.put(threadKey, summary);
      } else {
        threadsToFetch.add(threadKey);
      }
    }
  }

  /**
   * Given a threadKey, fetch from cache or db. Returns null if the thread is not found or the db
   * result is not usable.
   */
   @Nullable
   private ThreadSummary fetchThreadSummary(ThreadKey threadKey) {
    ThreadCriteria threadCriteria = ThreadCriteria.forThreadKey(threadKey);

     // look for thread in the cache
    ThreadSummary summary = cacheFetchHandler.getCachedThreadSummary(threadCriteria);
    // A cache hit is returned as is, with no folder check.
    if (summary != null) {
      return summary;
    }

    // look for thread in the database
    final int requestType = 20;
    // The same request type is passed to the cache insert below.
    final FetchThreadResult result = dbFetchHandler.fetchThread(threadKey, requestType);

    // only a db result with data in the INBOX folder is put into the cache
    if (result.disposition.hasData
        && Objects.equal(FolderName.INBOX, result.threadSummary.folderName)) {
      cacheInsertHandler.cacheThreadResult(requestType, result);
      return result.threadSummary;
    }

    // A database miss, a result without data, or a thread outside INBOX all return null, so the
    // caller queues the thread for a server fetch.
    return null;
  }

  /**
   * The erased cast lets a checked Throwable escape without a throws clause; the method never
   * returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
