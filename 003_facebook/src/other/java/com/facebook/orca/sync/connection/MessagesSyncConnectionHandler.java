/*
 * Rebuilds the messages sync queue from scratch for the current user. refreshFullSync logs the
 * reason and gets a starting sequence id through a backoff helper. It then creates the server
 * queue at that id through MessagesSyncMqttPublisher, also behind a backoff helper. Next it stores
 * the returned sync token and the id as thread properties, resets error recovery and notifies the
 * connection state manager. resolveInitialSequenceId picks a starting id by checking the
 * thread-list fetcher against a GraphQL query, retrying with doubling sleeps. getInstance creates
 * one handler per user scope, on first request.
 */
package com.facebook.orca.sync.connection;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.orca.database.DbThreadProperties;
import com.facebook.orca.database.DbThreadsPropertyUtil;
import com.facebook.orca.service.model.FetchThreadListResult;
import com.facebook.orca.sync.MessagesSyncDbHandler;
import com.facebook.orca.sync.connection.graphql.InitialThreadListDataQuery;
import com.facebook.orca.sync.connection.graphql.InitialThreadListDataQueryInterfaces$InitialThreadListDataQuery$MessageThreads;
import com.facebook.orca.sync.connection.graphql.InitialThreadListDataQueryModels$InitialThreadListDataQueryModel;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.push.mqtt.service.response.MqttResponse;
import com.facebook.sync.analytics.FullRefreshReason;
import com.facebook.sync.analytics.SyncAnalyticsLogger;
import com.facebook.sync.analytics.SyncErrorReporter;
import com.facebook.sync.connection.SyncConnectionRefresher;
import com.facebook.sync.connection.SyncConnectionStateManager;
import com.facebook.sync.connection.SyncErrorRecoveryHandler;
import com.facebook.sync.connection.SyncMqttPublisher;
import com.facebook.sync.model.IrisQueueTypes;
import com.facebook.sync.util.ExponentialBackoffHelperFactory;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;

import javax.inject.Inject;

@UserScoped
public class MessagesSyncConnectionHandler implements SyncConnectionRefresher {
    private static final Class<?> TAG = MessagesSyncConnectionHandler.class;
    final MessagesSyncMqttPublisher mqttPublisher;
    private final DbThreadsPropertyUtil dbThreadsPropertyUtil;
    private final MessagesSyncDbHandler dbHandler;
    private final MessagesSyncThreadsFetcher threadsFetcher;
    private final SyncConnectionStateManager connectionStateManager;
    private final FbSharedPreferences sharedPreferences;
    private final SyncAnalyticsLogger analyticsLogger;
    private final SyncErrorReporter syncErrorReporter;
    private final SyncErrorRecoveryHandler errorRecoveryHandler;
    private final Clock clock;
    private final GraphQLQueryExecutor graphQlQueryExecutor;
    final FbErrorReporter errorReporter;
    /**
     * Wrapped in Lazy so the factory is resolved only when a refresh first needs a backoff helper.
     */
    private final Lazy<ExponentialBackoffHelperFactory> backoffHelperFactory;

    /**
     * Resolves every dependency from the given injector, in the constructor's parameter order.
     * getInstance calls this with the injector of the user scope it has entered.
     */
    private static MessagesSyncConnectionHandler createFromInjector(InjectorLike injector) {
        return new MessagesSyncConnectionHandler((MessagesSyncMqttPublisher) MessagesSyncMqttPublisher.getInstance(injector), (DbThreadsPropertyUtil) DbThreadsPropertyUtil.getInstance(injector), (SyncConnectionStateManager) SyncConnectionStateManager.getInstance(injector), (MessagesSyncDbHandler) MessagesSyncDbHandler.getInstance(injector), (MessagesSyncThreadsFetcher) MessagesSyncThreadsFetcher.getInstance(injector), (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector), (SyncAnalyticsLogger) SyncAnalyticsLogger.getInstance(injector), (SyncErrorReporter) SyncErrorReporter.getInstance(injector), (SyncErrorRecoveryHandler) SyncErrorRecoveryHandler.getInstance(injector), (Clock) SystemClockMethodAutoProvider.getInstance(injector), (GraphQLQueryExecutor) GraphQLQueryExecutor.getInstance(injector), (FbErrorReporter) FbErrorReporterImpl.getInstance(injector), ExponentialBackoffHelperFactory.getLazy(injector));
    }

    /**
     * Identity key for this class's entry in each user scope's map of scoped objects. It is
     * created once, on the first getInstance, and the same key is used in every user scope.
     */
    private static volatile Object handlerKey;

    /**
     * Returns the handler for the user scope of the context on the injector's thread stack,
     * creating it on first request. Throws ProvisioningException when no context is on the stack.
     * Returns null when the scope holds the null sentinel for this key.
     */
    public static MessagesSyncConnectionHandler getInstance(InjectorLike userScopeContextClass) {
        // Double-checked locking: because the field is volatile, a key written inside the lock is
        // visible to threads that skip the lock.
        if (handlerKey == null) {
            synchronized (MessagesSyncConnectionHandler.class) {
                if (handlerKey == null) {
                    handlerKey = new Object();
                }
            }
        }

        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
        Context requestScopedObject = userScopeContextClass.getInjector().getInjectorThreadStack().getContext();

        if (requestScopedObject == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo userScopeInfo = userScope.getScopeInfo(requestScopedObject);

        try {
            ConcurrentMap scopedSingletons = userScopeInfo.getScopedObjects();
            Object object = scopedSingletons.get(handlerKey);
            if (object == UserScope.NULL_SENTINEL) {
                return null;
            }
            if (object == null) {
                // Sets scope flag 4 on the thread's ScopeSet for the length of construction. The
                // finally below restores the returned previous value, so the flags unwind
                // correctly even if construction throws.
                byte previousScopes = scopeSet.enterScope((byte) 4);
                try {
                    // Construction runs with the user scope's injector current, so user-scoped
                    // dependencies resolve for this same user. The scope is exited before the map
                    // is updated.
                    InjectorThreadStack enter = userScope.enterScope(userScopeInfo);
                    MessagesSyncConnectionHandler createdHandler;
                    try {
                        createdHandler = createFromInjector(enter.getCurrentInjector());
                    } finally {
                        UserScope.exitScope(enter);
                    }
                    // putIfAbsent settles races between threads. If another thread stored a
                    // handler first, that handler is returned and the one built here is dropped,
                    // so each user scope keeps exactly one instance.
                    object = (MessagesSyncConnectionHandler) scopedSingletons.putIfAbsent(handlerKey, createdHandler);
                    if (object == null) {
                        object = createdHandler;
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
            return (MessagesSyncConnectionHandler) object;
        } finally {
            // Releases the scope info on every path, including the early null return and any
            // exception.
            userScopeInfo.release();
        }
    }

    @Inject
    public MessagesSyncConnectionHandler(MessagesSyncMqttPublisher mqttPublisher, DbThreadsPropertyUtil dbThreadsPropertyUtil, SyncConnectionStateManager connectionStateManager, MessagesSyncDbHandler dbHandler, MessagesSyncThreadsFetcher threadsFetcher, FbSharedPreferences sharedPreferences, SyncAnalyticsLogger analyticsLogger, SyncErrorReporter syncErrorReporter, SyncErrorRecoveryHandler errorRecoveryHandler, Clock clock, GraphQLQueryExecutor graphQlQueryExecutor, FbErrorReporter errorReporter, Lazy<ExponentialBackoffHelperFactory> backoffHelperFactory) {
        this.mqttPublisher = mqttPublisher;
        this.dbThreadsPropertyUtil = dbThreadsPropertyUtil;
        this.connectionStateManager = connectionStateManager;
        this.dbHandler = dbHandler;
        this.threadsFetcher = threadsFetcher;
        this.sharedPreferences = sharedPreferences;
        this.analyticsLogger = analyticsLogger;
        this.syncErrorReporter = syncErrorReporter;
        this.errorRecoveryHandler = errorRecoveryHandler;
        this.clock = clock;
        this.graphQlQueryExecutor = graphQlQueryExecutor;
        this.errorReporter = errorReporter;
        this.backoffHelperFactory = backoffHelperFactory;
    }

    /**
     * The sequence id is fetched first because the queue is created starting from it. Any
     * exception from the backoff helpers or the cast propagates before anything is stored. The
     * token and id are written only after creation returns, so success is reported only when every
     * step completed.
     */
    public final OperationResult refreshFullSync(FullRefreshReason fullRefreshReason) {
        this.analyticsLogger.logFullRefresh(IrisQueueTypes.MESSAGES_QUEUE_TYPE, fullRefreshReason);
        long initialSequenceId = fetchSequenceId();
        MqttResponse<SyncMqttPublisher.CreateQueueResult> createQueueResponse = createQueueWithRetry(initialSequenceId);
        String syncToken = ((SyncMqttPublisher.CreateQueueResult) createQueueResponse.value).syncToken;
        BLog.debug(TAG, "Created queue. syncToken = %s, sequenceId = %d", syncToken, Long.valueOf(initialSequenceId));
        this.dbThreadsPropertyUtil.setValue(DbThreadProperties.SYNC_TOKEN, syncToken);
        this.dbThreadsPropertyUtil.setValue(DbThreadProperties.SEQUENCE_ID, initialSequenceId);
        this.errorRecoveryHandler.reset(this.dbHandler);
        this.connectionStateManager.onQueueCreated(IrisQueueTypes.MESSAGES_QUEUE_TYPE, createQueueResponse.status);
        return OperationResult.forSuccess();
    }

    /**
     * Gets a helper from the lazily resolved factory for a callback that holds this handler and
     * the sequence id, runs it, and casts the raw result to the MqttResponse type.
     */
    private MqttResponse<SyncMqttPublisher.CreateQueueResult> createQueueWithRetry(final long finalInitialSequenceId) {
        return (MqttResponse) ((ExponentialBackoffHelperFactory) this.backoffHelperFactory.get()).create(new MessagesSyncConnectionHandler$1(this, finalInitialSequenceId)).run();
    }

    private long fetchSequenceId() {
        // Follows the same helper pattern as queue creation. The result is unboxed from Long, so a
        // null result would throw NullPointerException here.
        return ((Long) ((ExponentialBackoffHelperFactory) this.backoffHelperFactory.get()).create(new MessagesSyncConnectionHandler$2(this)).run()).longValue();
    }

    /**
     * Runs up to three rounds. If the fetcher's thread list is non-empty, its sequence id is
     * returned at once. If the list is empty and GraphQL also reports zero threads, the GraphQL id
     * is returned. If the list is empty but GraphQL counts threads, the mismatch is reported and
     * the round is retried. After three such rounds, -1 is returned.
     */
    final long resolveInitialSequenceId() {
        try {
            // The sleep doubles each round: 250 ms after round 1, 500 ms after round 2 and 1000 ms
            // after round 3 before giving up. A full failure therefore waits 1750 ms.
            int sleepMillis = 250;
            int i = 1;
            while (i <= 3) {
                FetchThreadListResult fetchThreadListResult = this.threadsFetcher.fetchThreadList();
                long fqlInitialSequenceId = fetchThreadListResult.sequenceId;
                if (fetchThreadListResult.threadsCollection.getCount() > 0) {
                    return fqlInitialSequenceId;
                }
                MessagesSyncConnectionHandler$GraphQLSequenceIdResult graphQlSequenceIdResult = fetchGraphQlSequenceId();
                if (graphQlSequenceIdResult.threadCount == 0) {
                    return graphQlSequenceIdResult.sequenceId;
                }
                this.errorReporter.report("different_sequence_id_error", "GraphQL and FQL initial sequence ids were different on attempt " + i);
                Thread.sleep(sleepMillis);
                i++;
                sleepMillis *= 2;
            }
            return -1L;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Blocks on the GraphQL future until the query finishes. It then pairs the message threads'
     * sync sequence id, parsed from its string form, with their count.
     */
    private MessagesSyncConnectionHandler$GraphQLSequenceIdResult fetchGraphQlSequenceId() {
        try {
            InitialThreadListDataQueryModels$InitialThreadListDataQueryModel initialThreadListDataQueryModel = (InitialThreadListDataQueryModels$InitialThreadListDataQueryModel) ((GraphQLResult) ((Future) this.graphQlQueryExecutor.execute(GraphQLRequest.create(InitialThreadListDataQuery.create()))).get()).getData();
            InitialThreadListDataQueryInterfaces$InitialThreadListDataQuery$MessageThreads messageThreads = initialThreadListDataQueryModel.getMessageThreads();
            // Long.parseLong throws NumberFormatException for a null or non-numeric id, and that
            // exception reaches the caller through the catch below.
            return new MessagesSyncConnectionHandler$GraphQLSequenceIdResult(Long.parseLong(messageThreads.getSyncSequenceId()), messageThreads.getCount());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
