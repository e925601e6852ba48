/*
 * Produces a ranked list of threads and their users in two stages. fetchThreads gets a
 * FetchRankedThreadsResult, either from a fetch_ranked_threads service operation or straight from
 * thread keys already held in DataCache. processFetchResult then builds the data pack in
 * RankedThreadsLoader$2 on the background executor and delivers it on the UI executor through
 * RankedThreadsLoader$3. The stages in flight are tracked in pendingFetchFuture and
 * pendingResultFuture; the callbacks clear these and cancel() cancels them. setCallback must be
 * called before load(), which calls onLoadStarted without a null check.
 */
package com.facebook.orca.contacts.data;

import android.os.Bundle;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.futures.FutureAndCallbackHolder;
import com.facebook.common.loader.FbLoader;
import com.facebook.common.util.CollectionUtil;
import com.facebook.contacts.graphql.contactprofiletype.ContactProfileType;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.debug.tracer.Tracer;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.results.DataFetchDisposition;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threadkey.ThreadKeyFactory;
import com.facebook.orca.cache.DataCache;
import com.facebook.orca.cache.RankedThreadsCache;
import com.facebook.orca.cache.RankedThreadsDataPack;
import com.facebook.orca.contacts.picker.abtest.RankedThreadsPickerExperimentController;
import com.facebook.orca.service.model.FetchRankedThreadsParams;
import com.facebook.orca.service.model.FetchRankedThreadsResult;
import com.facebook.orca.service.model.FetchRankedThreadsResultBuilder;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class RankedThreadsLoader implements FbLoader<RankedThreadsLoader$Params, RankedThreadsLoader$Results, Throwable> {
    static final Class<?> logClass = RankedThreadsLoader.class;
    private final BlueServiceOperationFactory operationFactory;
    private final DataCache dataCache;
    private final ListeningExecutorService executorService;
    /**
     * Package-private so RankedThreadsLoader$3 can notify it. load() requires it to be non-null,
     * while the result callback tolerates null.
     */
    FbLoader.Callback<RankedThreadsLoader$Params, RankedThreadsLoader$Results, Throwable> callback;
    private final RankedThreadsPickerExperimentController experimentController;
    /**
     * Holds the server fetch and its $1 callback while the operation runs. It is never set on the
     * cache path, where no operation starts.
     */
    FutureAndCallbackHolder pendingFetchFuture;

    /**
     * Holds the background build job and its $3 callback. It is replaced on every
     * processFetchResult call and cleared by $3 when the job finishes.
     */
    FutureAndCallbackHolder<RankedThreadsLoader$Results> pendingResultFuture;
    /**
     * Written only by RankedThreadsLoader$2 after each build.
     */
    final RankedThreadsCache rankedThreadsCache;
    private final ThreadKeyFactory threadKeyFactory;
    private final Executor uiExecutor;
    private final UserIterators userIterators;

    private static RankedThreadsLoader createFromInjector(InjectorLike injector) {
        return new RankedThreadsLoader(DefaultBlueServiceOperationFactory.getInstance(injector), ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector), ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector), UserIterators.getInstance(injector), ThreadKeyFactory.getInstance(injector), RankedThreadsCache.getInstance(injector), RankedThreadsPickerExperimentController.getInstance(injector), DataCache.getInstance(injector));
    }

    /**
     * Each call constructs a new loader, so instances and their pending futures are not shared.
     */
    public static RankedThreadsLoader getInstance(InjectorLike injector) {
        return createFromInjector(injector);
    }

    @Inject
    RankedThreadsLoader(BlueServiceOperationFactory operationFactory, @DefaultExecutorService ListeningExecutorService executorService, @ForUiThread Executor uiExecutor, UserIterators userIterators, ThreadKeyFactory threadKeyFactory, RankedThreadsCache rankedThreadsCache, RankedThreadsPickerExperimentController experimentController, DataCache dataCache) {
        this.operationFactory = operationFactory;
        this.executorService = executorService;
        this.uiExecutor = uiExecutor;
        this.userIterators = userIterators;
        this.threadKeyFactory = threadKeyFactory;
        this.rankedThreadsCache = rankedThreadsCache;
        this.experimentController = experimentController;
        this.dataCache = dataCache;
    }

    public final void setCallback(FbLoader.Callback<RankedThreadsLoader$Params, RankedThreadsLoader$Results, Throwable> callback) {
        this.callback = callback;
    }

    public final void load(RankedThreadsLoader$Params params) {
        // onLoadStarted receives the future before any work has finished; RankedThreadsLoader$3
        // completes it later.
        this.callback.onLoadStarted(params, fetchThreads(params));
    }

    /**
     * Cancels whichever stages are still pending and drops their handles. The SettableFuture
     * already handed out is not completed here.
     */
    public final void cancel() {
        if (this.pendingFetchFuture != null) {
            this.pendingFetchFuture.cancel(true);
            this.pendingFetchFuture = null;
        }
        if (this.pendingResultFuture != null) {
            this.pendingResultFuture.cancel(true);
            this.pendingResultFuture = null;
        }
    }

    private ListenableFuture fetchThreads(RankedThreadsLoader$Params params) {
        SettableFuture future = SettableFuture.create();
        RankedThreadsLoader$1 callback = new RankedThreadsLoader$1(this, params, future);
        ImmutableList cachedThreadKeyList = this.dataCache.getRankedThreadKeys();
        // A server operation starts when stale data is allowed or when DataCache has no ranked
        // keys. For example, allowStale false with 5 cached keys takes the cache path, while
        // allowStale false with an empty cache starts the operation with DO_NOT_CHECK_SERVER.
        if (params.allowStale || !CollectionUtil.isNotEmpty(cachedThreadKeyList)) {
            Bundle bundle = new Bundle();
            // The experiment variant and the freshness mode travel to the service in the bundle
            // under the fetchRankedThreadsParams key.
            bundle.putParcelable("fetchRankedThreadsParams", new FetchRankedThreadsParams(this.experimentController.getExperimentConfig().variant, params.allowStale ? DataFreshnessParam.STALE_DATA_OKAY : DataFreshnessParam.DO_NOT_CHECK_SERVER));
            BlueServiceOperationFactory.OperationFuture operationFuture = this.operationFactory.newInstance("fetch_ranked_threads", bundle).start();
            // The callback runs on the UI executor, so $1 changes the loader's fields and calls
            // processFetchResult on that thread.
            Futures.addCallback((ListenableFuture) operationFuture, callback, this.uiExecutor);
            // The handle is kept so that cancel() can stop the operation; $1 clears it when a
            // result or error arrives.
            this.pendingFetchFuture = FutureAndCallbackHolder.create((ListenableFuture) operationFuture, callback);
        } else {
            // Build the result from locally cached thread keys and group thread summaries
            FetchRankedThreadsResultBuilder fetchRankedThreadsResult = FetchRankedThreadsResult.newBuilder().setThreadKeys(cachedThreadKeyList).setDisposition(DataFetchDisposition.FROM_IN_MEMORY_CACHE);
            // Only GROUP keys that have a cached summary contribute a summary. Every cached key,
            // including one-to-one ones, is still passed on through setThreadKeys.
            Iterator keyIterator = cachedThreadKeyList.iterator();
            while (keyIterator.hasNext()) {
                ThreadKey threadKey = (ThreadKey) keyIterator.next();
                if (threadKey.getType() == ThreadKey.Type.GROUP && this.dataCache.getThreadSummary(threadKey) != null) {
                    fetchRankedThreadsResult.addThreadSummary(this.dataCache.getThreadSummary(threadKey));
                }
            }
            // On this path processFetchResult runs synchronously on the calling thread, and only
            // the build stage becomes cancellable.
            processFetchResult(params, future, fetchRankedThreadsResult.build());
        }
        return future;
    }

    /**
     * Both fetch paths meet here. The build runs on executorService, and its result or failure
     * reaches RankedThreadsLoader$3 on uiExecutor.
     */
    final void processFetchResult(RankedThreadsLoader$Params params, SettableFuture future, FetchRankedThreadsResult result) {
        ListenableFuture loadResultsFuture = this.executorService.submit(new RankedThreadsLoader$2(this, result));
        RankedThreadsLoader$3 resultFinalCallback = new RankedThreadsLoader$3(this, future, params);
        Futures.addCallback(loadResultsFuture, resultFinalCallback, this.uiExecutor);
        this.pendingResultFuture = FutureAndCallbackHolder.create(loadResultsFuture, resultFinalCallback);
    }

    /**
     * Starts from the users in the fetch result. For each ONE_TO_ONE thread it then looks up the
     * other user among messagable contacts and stores them under the key threadKeyFactory makes
     * from their UserKey, replacing a fetched entry with the same key. For example, threads
     * [one-to-one with user 42, group G] with fetched {G→u} query only user 42 and yield G→u plus
     * user 42's key if that user is found.
     */
    final ImmutableMap<ThreadKey, User> resolveContactData(ImmutableList<ThreadKey> threads, ImmutableMap<ThreadKey, User> usersFromFetchResult) {
        Tracer.start("resolveContactData");
        try {
            Map<ThreadKey, User> resolveMap = Maps.newHashMap();
            resolveMap.putAll(usersFromFetchResult);
            List<UserKey> unIndexedUserKeys = Lists.newArrayList();
            Iterator threadIterator = threads.iterator();
            while (threadIterator.hasNext()) {
                ThreadKey key = (ThreadKey) threadIterator.next();
                if (key.getType() == ThreadKey.Type.ONE_TO_ONE) {
                    // The numeric other-user id becomes a UserKey through its decimal string.
                    unIndexedUserKeys.add(UserKey.fromFbId(Long.toString(key.otherUserId)));
                }
            }
            ContactCursorsQuery otherContactsQuery = ContactCursorsQuery.create().setProfileTypes(ContactProfileType.MESSAGABLE_TYPES).withDefaultFilters().setUserKeys(unIndexedUserKeys);
            UserIterator otherContactsIterator = this.userIterators.createIterator(otherContactsQuery);
            Tracer.start("#resolve");
            try {
                while (otherContactsIterator.hasNext()) {
                    User user = otherContactsIterator.next();
                    resolveMap.put(this.threadKeyFactory.forUserKey(user.getUserKey()), user);
                }
            } finally {
                Tracer.stop();
                otherContactsIterator.close();
            }
            return ImmutableMap.copyOf(resolveMap);
        } finally {
            Tracer.stop();
        }
    }

    /**
     * Fallback used when there are no ranked threads. It queries ranked messagable contacts sorted
     * by communication_rank in descending order, capped at 15, and keeps that order in the
     * returned thread keys. Each contact's thread key comes from threadKeyFactory.forUserKey. No
     * thread summaries are included.
     */
    final RankedThreadsDataPack loadTopContacts() {
        ImmutableList.Builder<User> topUsersBuilder;
        Tracer.start("loadTopContacts");
        try {
            topUsersBuilder = ImmutableList.builder();
            ContactCursorsQuery topContactsQuery = ContactCursorsQuery.create().setProfileTypes(ContactProfileType.MESSAGABLE_TYPES).setRankedOnly(true).withDefaultFilters().setSortKey("communication_rank").setSortDescending(true).setLimit(15);
            UserIterator topContactsIterator = this.userIterators.createIterator(topContactsQuery);
            Tracer.start("#fetch");
            try {
                // addAll reads the whole iterator before the finally block closes it.
                topUsersBuilder.addAll(topContactsIterator);
            } finally {
                Tracer.stop();
                topContactsIterator.close();
            }
        } finally {
            Tracer.stop();
        }
        ImmutableList.Builder<ThreadKey> threadKeys = new ImmutableList.Builder<ThreadKey>();
        // Guava's ImmutableMap.Builder throws at build() on duplicate keys, so two users mapping
        // to the same thread key would fail the build job and reach onNonCancellationFailure.
        ImmutableMap.Builder<ThreadKey, User> usersMap = new ImmutableMap.Builder<ThreadKey, User>();
        for (User user : topUsersBuilder.build()) {
            ThreadKey threadKey = this.threadKeyFactory.forUserKey(user.getUserKey());
            threadKeys.add(threadKey);
            usersMap.put(threadKey, user);
        }
        // The empty map stands for the summaries, since top contacts carry no thread summaries.
        return new RankedThreadsDataPack(threadKeys.build(), ImmutableMap.of(), usersMap.build());
    }
}
