/*
 * Before a batch of sync deltas is handled, gathers the thread summaries the handlers will need
 * and decides which threads and messages must come from the server. buildPrefetchedData walks the
 * deltas. Forced-fetch deltas queue a message fetch or a thread refetch, and folder deltas with
 * folder value 1 queue a thread refetch. Any other delta whose handler needs summaries has its
 * threads looked up locally, memory cache first and database second. Threads not found locally
 * join the refetch set, and if anything is queued a single server call covers all of it; the
 * result is packed into PrefetchedSyncData.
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
import com.facebook.messaging.model.threads.ThreadKey;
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

@UserScoped
public class MessagesDeltaEnsuredDataFetcher implements DeltaEnsuredDataFetcher<PrefetchedSyncData, DeltaWrapper> {
    private final CacheFetchThreadsHandler cacheFetchHandler;
    private final CacheInsertThreadsHandler cacheInsertHandler;
    private final DbFetchThreadHandler dbFetchHandler;
    private final MessagesSyncThreadsFetcher syncThreadsFetcher;
    private final MessagesDeltaHandlerSupplier deltaHandlerSupplier;
    private final ThriftModelUtil thriftModelUtil;
    private final MessageSyncAnalyticsLogger analyticsLogger;

    /**
     * Raw-typed interface entry point; the list is passed on unchecked, so it must hold
     * DeltaWithSequenceId of DeltaWrapper.
     */
    public final Object prefetchData(List deltas) {
        return this.buildPrefetchedData(deltas);
    }

    @Inject
    public MessagesDeltaEnsuredDataFetcher(CacheFetchThreadsHandler cacheFetchHandler, CacheInsertThreadsHandler cacheInsertHandler, DbFetchThreadHandler dbFetchHandler, MessagesSyncThreadsFetcher syncThreadsFetcher, MessagesDeltaHandlerSupplier deltaHandlerSupplier, ThriftModelUtil thriftModelUtil, MessageSyncAnalyticsLogger analyticsLogger) {
        this.cacheFetchHandler = cacheFetchHandler;
        this.cacheInsertHandler = cacheInsertHandler;
        this.dbFetchHandler = dbFetchHandler;
        this.syncThreadsFetcher = syncThreadsFetcher;
        this.deltaHandlerSupplier = deltaHandlerSupplier;
        this.thriftModelUtil = thriftModelUtil;
        this.analyticsLogger = analyticsLogger;
    }

    private PrefetchedSyncData buildPrefetchedData(List<DeltaWithSequenceId<DeltaWrapper>> deltas) {
        // Three accumulators: resolved summaries, threads to refetch from the server, and single
        // messages to fetch.
        Map<ThreadKey, ThreadSummary> threadSummaries = Maps.newHashMap();
        Set<ThreadKey> thrownOutKeys = Sets.newHashSet();
        Set<FetchMessageParams> fetchParams = Sets.newHashSet();

        for (DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId : deltas) {
            if (((DeltaWrapper) deltaWithSequenceId.delta).getSetField() == 18) {
                DeltaForcedFetch forcedFetch = ((DeltaWrapper) deltaWithSequenceId.delta).getDeltaForcedFetch();
                // A message id takes precedence: the message is fetched together with its thread
                // key, and the thread itself is not queued. With neither field set, the delta adds
                // nothing.
                if (forcedFetch.messageId != null) {
                    FetchMessageParams param = new FetchMessageParams(MessagingIdUtil.toMessageId(forcedFetch.messageId), this.thriftModelUtil.toThreadKey(forcedFetch.threadKey));
                    fetchParams.add(param);
                } else if (forcedFetch.threadKey != null) {
                    thrownOutKeys.add(this.thriftModelUtil.toThreadKey(forcedFetch.threadKey));
                }
            } else if (((DeltaWrapper) deltaWithSequenceId.delta).getSetField() == 14 && ((DeltaWrapper) deltaWithSequenceId.delta).getFolderDelta().folder.intValue() == 1) {
                thrownOutKeys.add(this.thriftModelUtil.toThreadKey(((DeltaWrapper) deltaWithSequenceId.delta).getFolderDelta().threadKey));
            } else {
                MessagesDeltaHandler threadHandler = this.deltaHandlerSupplier.getHandler((DeltaWrapper) deltaWithSequenceId.delta);
                // Only handlers that report needing summaries trigger lookups; other deltas add
                // nothing here.
                if (threadHandler.needsThreadSummaries((DeltaWrapper) deltaWithSequenceId.delta)) {
                    ImmutableSet<ThreadKey> threadKeys = threadHandler.getThreadKeys((DeltaWrapper) deltaWithSequenceId.delta);
                    this.collectThreadSummaries(threadKeys, threadSummaries, thrownOutKeys);
                }
            }
        }

        // Defaults for when nothing needs the server, including an empty delta list, which never
        // reaches the get below.
        ImmutableSet<ThreadKey> syncFetchThrownOut = ImmutableSet.of();
        ImmutableList<ThreadSummary> syncFetchExisting = ImmutableList.of();
        if (!thrownOutKeys.isEmpty() || !fetchParams.isEmpty()) {
            // The last delta's sequence id is passed as the timestamp; the list is non-empty here
            // because the sets can only fill inside the loop.
            long timestamp = deltas.get(deltas.size() - 1).sequenceId;
            MessagesSyncThreadsFetcher$FetchThreadsAndMessagesResult syncFetchResult = this.syncThreadsFetcher.fetchThreadsAndMessages(thrownOutKeys, fetchParams, timestamp);
            // Server summaries overwrite local ones for the same thread key.
            threadSummaries.putAll(syncFetchResult.threadSummaries);
            syncFetchExisting = syncFetchResult.threadSummaries.f().b();
            syncFetchThrownOut = syncFetchResult.thrownOutThreads;
            // Logged only when threads were requested, not for message-only fetches, with the
            // delta count, threads asked for, threads returned and threads thrown out.
            if (!thrownOutKeys.isEmpty()) {
                this.analyticsLogger.logThreadsFetched(deltas.size(), thrownOutKeys.size(), syncFetchExisting.size(), syncFetchThrownOut.size());
            }
        }

        return new PrefetchedSyncData(ImmutableMap.copyOf(threadSummaries), syncFetchExisting, syncFetchThrownOut);
    }

    /**
     * Keys already resolved or already queued for refetch are skipped, so each thread is looked up
     * locally at most once per batch. Example: deltas naming threads A and B and then A again
     * cause two lookups; if B is not found, it goes to thrownOutKeys, and later deltas naming B
     * skip it too.
     */
    private void collectThreadSummaries(ImmutableSet<ThreadKey> threadKeys, Map<ThreadKey, ThreadSummary> threadSummaries, Set<ThreadKey> thrownOutKeys) {
        for (ThreadKey threadKey : threadKeys) {
            if (!threadSummaries.containsKey(threadKey) && !thrownOutKeys.contains(threadKey)) {
                ThreadSummary syncFetchThread = this.fetchThreadSummary(threadKey);
                if (syncFetchThread != null) {
                    threadSummaries.put(threadKey, syncFetchThread);
                } else {
                    thrownOutKeys.add(threadKey);
                }
            }
        }
    }

    @Nullable
    private ThreadSummary fetchThreadSummary(ThreadKey threadKey) {
        ThreadCriteria criteria = ThreadCriteria.forThreadKey(threadKey);
        ThreadSummary summary = this.cacheFetchHandler.getThreadSummary(criteria);
        if (summary == null) {
            FetchThreadResult result = this.dbFetchHandler.fetchThread(criteria, 20);
            if (result.disposition.hasData && Objects.equal(FolderName.INBOX, result.threadSummary.folder)) {
                this.cacheInsertHandler.insertThread(20, result);
                summary = result.threadSummary;
            } else {
                summary = null;
            }
        }

        return summary;
    }

    // Key of this class's instance in the per-user scoped object map.
    private static volatile Object scopeKey;

    /**
     * Resolves each of the seven collaborators from the given injector, in constructor order.
     */
    private static MessagesDeltaEnsuredDataFetcher newInstance(InjectorLike injectorLike) {
        return new MessagesDeltaEnsuredDataFetcher((CacheFetchThreadsHandler) CacheFetchThreadsHandler.getInstance(injectorLike), (CacheInsertThreadsHandler) CacheInsertThreadsHandler.getInstance(injectorLike), (DbFetchThreadHandler) DbFetchThreadHandler.getInstance(injectorLike), (MessagesSyncThreadsFetcher) MessagesSyncThreadsFetcher.getInstance(injectorLike), (MessagesDeltaHandlerSupplier) MessagesDeltaHandlerSupplier.getInstance(injectorLike), (ThriftModelUtil) ThriftModelUtil.getInstance(injectorLike), (MessageSyncAnalyticsLogger) MessageSyncAnalyticsLogger.getInstance(injectorLike));
    }

    /**
     * Returns this user's single instance. The lazily made volatile key, the required injector
     * context, creation inside the user scope and putIfAbsent all work as in
     * DeltaUiChangesCache.getInstance, and the scope info is released on every path.
     */
    public static MessagesDeltaEnsuredDataFetcher getInstance(InjectorLike injectorLike) {
        if (scopeKey == null) {
            synchronized (MessagesDeltaEnsuredDataFetcher.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }

        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
        Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }

        UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
            Object instance = scopedObjects.get(scopeKey);
            // The marker stands for a user scope that holds no instance.
            if (instance == UserScope.NULL_OBJECT) {
                // Callers get null when the scope holds the marker instead of an instance.
                return null;
            }

            if (instance == null) {
                // The previous scope value is kept so it is restored even if construction throws.
                byte previousScope = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
                    MessagesDeltaEnsuredDataFetcher created;
                    try {
                        created = newInstance(threadStack.getCurrentInjector());
                    } finally {
                        UserScope.exitScope(threadStack);
                    }
                    // An instance stored earlier by a racing thread wins, and the one just built
                    // is then dropped.
                    instance = scopedObjects.putIfAbsent(scopeKey, created);
                    if (instance == null) {
                        instance = created;
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }

            return (MessagesDeltaEnsuredDataFetcher) instance;
        } finally {
            scopeInfo.release();
        }
    }
}
