/*
 * Rebuilds the messages sync queue from scratch: it finds a starting sequence id, asks the MQTT
 * publisher to create a queue from it, then saves the returned sync token and that id as thread
 * properties. The sequence id comes from a thread-list fetch, checked against a GraphQL query
 * whenever the fetched list is empty. Queue creation and the id lookup each run as operations
 * under an exponential backoff helper, which reports a soft error on each backoff. One handler
 * exists per user scope, built on first request by getInstance.
 */
package com.facebook.orca.sync.connection;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.http.protocol.ApiException;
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
import com.facebook.push.mqtt.service.response.MqttResponse;
import com.facebook.sync.analytics.FullRefreshReason;
import com.facebook.sync.analytics.SyncAnalyticsLogger;
import com.facebook.sync.connection.SyncConnectionRefresher;
import com.facebook.sync.connection.SyncConnectionStateManager;
import com.facebook.sync.connection.SyncErrorRecoveryHandler;
import com.facebook.sync.connection.SyncMqttPublisher.CreateQueueResult;
import com.facebook.sync.model.IrisQueueTypes;
import com.facebook.sync.util.ExponentialBackoffHelper.ExecutionResult;
import com.facebook.sync.util.ExponentialBackoffHelper.ExponentialBackoffOperation;
import com.facebook.sync.util.ExponentialBackoffHelperFactory;

import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * This connection handler is responsible for full refreshing the messages sync queue.
 */
@UserScoped
public class MessagesSyncConnectionHandler implements SyncConnectionRefresher {
  /**
   * Key under which this class's handler is stored in each user scope's object map; it is created
   * once, lazily, and shared by all scopes.
   */
  private static volatile Object scopeKey;
  private static final Class<?> TAG = MessagesSyncConnectionHandler.class;

  final MessagesSyncMqttPublisher mqttPublisher;
  private final DbThreadsPropertyUtil threadsPropertyUtil;
  private final SyncConnectionStateManager connectionStateManager;
  private final MessagesSyncDbHandler dbHandler;
  private final MessagesSyncThreadsFetcher threadsFetcher;
  private final SyncAnalyticsLogger analyticsLogger;
  private final SyncErrorRecoveryHandler errorRecoveryHandler;
  private final GraphQLQueryExecutor graphQLQueryExecutor;
  private final Lazy<ExponentialBackoffHelperFactory> backoffHelperFactory;

  final FbErrorReporter errorReporter;

  private static MessagesSyncConnectionHandler createInstance(InjectorLike injector) {
    return new MessagesSyncConnectionHandler(
        MessagesSyncMqttPublisher.getInstance(injector),
        DbThreadsPropertyUtil.getInstance(injector),
        SyncConnectionStateManager.getInstance(injector),
        MessagesSyncDbHandler.getInstance(injector),
        MessagesSyncThreadsFetcher.getInstance(injector),
        SyncAnalyticsLogger.getInstance(injector),
        SyncErrorRecoveryHandler.getInstance(injector),
        GraphQLQueryExecutor.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        ExponentialBackoffHelperFactory.getLazy(injector));
  }

  /**
   * Returns the handler already stored in the current user scope, or builds one inside that scope
   * and publishes it. Returns null if the scope holds the NULL_INSTANCE marker for this key.
   */
  public static MessagesSyncConnectionHandler getInstance(InjectorLike injector) {
    // Double-checked creation: the volatile read skips the lock once the key exists, and the inner
    // check stops two threads from each making a key.
    if (scopeKey == null) {
      synchronized (MessagesSyncConnectionHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // User-scoped lookup needs a context from the injector's thread stack to find the scope.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap<Object, Object> scopedObjects = scopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(scopeKey);
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // Create the instance inside the user scope and publish it once.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack stack = userScope.enterScope(scopeInfo);
          MessagesSyncConnectionHandler handler;
          try {
            handler = createInstance(stack.getCurrentInjector());
          } finally {
            UserScope.exitScope(stack);
          }
          // If two threads race here, putIfAbsent keeps the first handler stored, so both return
          // the same object and the loser's handler is dropped.
          instance = scopedObjects.putIfAbsent(scopeKey, handler);
          if (instance == null) {
            instance = handler;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (MessagesSyncConnectionHandler) instance;
    } finally {
      // Runs on every path, including the null return and any exception from creation.
      scopeInfo.release();
    }
  }

  @Inject
  public MessagesSyncConnectionHandler(
      MessagesSyncMqttPublisher mqttPublisher,
      DbThreadsPropertyUtil threadsPropertyUtil,
      SyncConnectionStateManager connectionStateManager,
      MessagesSyncDbHandler dbHandler,
      MessagesSyncThreadsFetcher threadsFetcher,
      SyncAnalyticsLogger analyticsLogger,
      SyncErrorRecoveryHandler errorRecoveryHandler,
      GraphQLQueryExecutor graphQLQueryExecutor,
      FbErrorReporter errorReporter,
      Lazy<ExponentialBackoffHelperFactory> backoffHelperFactory) {
    this.mqttPublisher = mqttPublisher;
    this.threadsPropertyUtil = threadsPropertyUtil;
    this.connectionStateManager = connectionStateManager;
    this.dbHandler = dbHandler;
    this.threadsFetcher = threadsFetcher;
    this.analyticsLogger = analyticsLogger;
    this.errorRecoveryHandler = errorRecoveryHandler;
    this.graphQLQueryExecutor = graphQLQueryExecutor;
    this.errorReporter = errorReporter;
    this.backoffHelperFactory = backoffHelperFactory;
  }

  /**
   * Steps run in order because each needs the one before: the queue is created from the fetched
   * sequence id, and its token and that id are saved only after creation returns. Recovery and
   * connection-state listeners are told last, once both values are stored.
   */
  @Override
  public final OperationResult fullRefresh(
      FullRefreshReason fullRefreshReason, @Nullable CallerContext callerContext) {
    analyticsLogger.logFullRefresh(IrisQueueTypes.MESSAGES_QUEUE_TYPE, fullRefreshReason);
    long initialSequenceId = fetchInitialSequenceIdWithBackoff(callerContext);
    MqttResponse<CreateQueueResult> createQueueMqttResponse = createQueue(initialSequenceId);
    String syncToken = createQueueMqttResponse.value.syncToken;
    BLog.debug(TAG, "Created queue. syncToken = %s, sequenceId = %d", syncToken, initialSequenceId);
    // The token and the sequence id are written together, so the stored pair matches the queue
    // just created.
    threadsPropertyUtil.putString(DbThreadProperties.SYNC_TOKEN, syncToken);
    threadsPropertyUtil.putLong(DbThreadProperties.SEQUENCE_ID, initialSequenceId);
    errorRecoveryHandler.onFullRefreshCompleted(dbHandler);
    connectionStateManager.onQueueCreated(
        IrisQueueTypes.MESSAGES_QUEUE_TYPE,
        createQueueMqttResponse.connectionInfo);
    return OperationResult.forSuccess();
  }

  /**
   * Wraps the publisher call so the backoff helper can repeat it; the helper's run() yields the
   * response.
   */
  private MqttResponse<CreateQueueResult> createQueue(final long initialSequenceId) {
    ExponentialBackoffOperation<MqttResponse<CreateQueueResult>> operation = new
        ExponentialBackoffOperation<MqttResponse<CreateQueueResult>>() {
          @Override
          public ExecutionResult<MqttResponse<CreateQueueResult>> execute() {
            MqttResponse<CreateQueueResult> result = mqttPublisher.createQueue(initialSequenceId);
            // Success needs both the MQTT transport result and the queue result inside it to
            // succeed; either failing gives a failed result with no value, which the helper treats
            // as a failure.
            if (!result.success || !result.value.success) {
              return new ExecutionResult<MqttResponse<CreateQueueResult>>(false, null);
            }
            return new ExecutionResult<MqttResponse<CreateQueueResult>>(true, result);
          }

          @Override
          public void onBackoff(long backoffTime) {
            errorReporter.softReport(
                "messages_sync_create_queue_error",
                "Failed to create queue, backing off by " + backoffTime + " ms");
          }
        };
    return backoffHelperFactory.get().create(300000, 250, operation).run();
  }

  /**
   * Runs fetchInitialSequenceId under the backoff helper. Each execute call may itself try up to
   * three times with its own sleeps.
   */
  private long fetchInitialSequenceIdWithBackoff(final CallerContext callerContext) {
    ExponentialBackoffOperation<Long> operation = new ExponentialBackoffOperation<Long>() {
      @Override
      public ExecutionResult<Long> execute() {
        long result = -1;
        try {
          // An ApiException leaves result at -1. Other exceptions are not caught here and leave
          // execute.
          result = fetchInitialSequenceId(callerContext);
        } catch (ApiException e) {
        }
        // Any negative id, including the -1 returned after three unmatched attempts, counts as a
        // failure.
        boolean success = result >= 0;
        return new ExecutionResult<Long>(success, success ? result : null);
      }

      @Override
      public void onBackoff(long backoffTime) {
        errorReporter.softReport(
            "messages_sync_initial_fetch_error",
            "Failed to do initial fetch, backing off by " + backoffTime + " ms");
      }
    };
    return backoffHelperFactory.get().create(300000, 250, operation).run();
  }

  /**
   * Tries up to three times to get a sequence id the two sources agree on. A non-empty thread list
   * means its own id is used. An empty list is accepted only if GraphQL also reports zero threads,
   * and then the GraphQL id is used. Returns -1 if every attempt disagrees.
   */
  private long fetchInitialSequenceId(CallerContext callerContext) {
    long sequenceId;
    short tryNumber;
    int timeToWait = 250;
    for (tryNumber = 1; tryNumber <= 3; ++tryNumber) {
      FetchThreadListResult fetchState = threadsFetcher.fetchThreadList(callerContext);
      sequenceId = fetchState.sequenceId;
      if (fetchState.threadsCollection.size() > 0) {
        return sequenceId;
      }
      GraphQLSequenceIdResult sequenceIdResult = fetchGraphQLSequenceId();
      // Reaching the report below means the thread list was empty while GraphQL counted threads.
      if (sequenceIdResult.threadCount == 0) {
        return sequenceIdResult.sequenceId;
      }
      errorReporter.softReport(
          "different_sequence_id_error",
          "GraphQL and FQL initial sequence ids were different on attempt " + tryNumber);
      try {
        // Waits 250 ms after attempt 1, 500 after attempt 2 and 1000 after attempt 3, since the
        // wait doubles each time and runs even after the last attempt.
        Thread.sleep(timeToWait);
      } catch (InterruptedException e) {
        // The InterruptedException leaves unchanged and undeclared through sneakyThrow.
        throw sneakyThrow(e);
      }
      timeToWait *= 2;
    }
    return -1;
  }

  /**
   * Runs the initial thread-list GraphQL query and blocks on get() for its result.
   */
  private GraphQLSequenceIdResult fetchGraphQLSequenceId() {
    GraphQLRequest<InitialThreadListDataQueryModels$InitialThreadListDataQueryModel> request =
        GraphQLRequest.create(InitialThreadListDataQuery.create());
    GraphQLResult<InitialThreadListDataQueryModels$InitialThreadListDataQueryModel> result;
    try {
      result = this.graphQLQueryExecutor.execute(request).get();
    } catch (Exception e) {
      // Any exception from execute or get, checked or not, is rethrown as is.
      throw sneakyThrow(e);
    }
    InitialThreadListDataQueryInterfaces$InitialThreadListDataQuery$MessageThreads threads =
        result.getData().getMessageThreads();
    // The sync sequence id arrives as a string; Long.parseLong throws NumberFormatException if it
    // is not a valid long.
    return new GraphQLSequenceIdResult(Long.parseLong(threads.getSyncSequenceId()), threads.getCount());
  }

  /**
   * Rethrows the given exception unchanged without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the original throwable is thrown unchanged. The
    // RuntimeException return type lets call sites write throw sneakyThrow(e), so the compiler
    // sees the path ends.
    throw (T) thrown;
  }

  /**
   * Holds the GraphQL sequence id together with the thread count it was read with; the count
   * decides whether the id may be used.
   */
  private static class GraphQLSequenceIdResult {
    public long sequenceId;
    public int threadCount;

    private GraphQLSequenceIdResult(long sequenceId, int threadCount) {
      this.sequenceId = sequenceId;
      this.threadCount = threadCount;
    }
  }
}
