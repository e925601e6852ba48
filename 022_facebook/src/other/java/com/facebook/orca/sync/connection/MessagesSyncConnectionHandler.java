/*
 * Rebuilds the messages sync connection: it finds an initial sequence id, asks the MQTT publisher
 * to create a queue from it, and stores the returned sync token with that id as thread properties.
 * It then lets the recovery handler react to the new queue and records the connection state. The
 * id lookup and queue creation each run through an exponential backoff helper given the same two
 * numeric arguments. The id comes from a thread-list fetch, cross-checked by a GraphQL query when
 * that fetch sees no threads. getInstance caches one instance per user scope in the scope's object
 * map.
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
import com.facebook.orca.sync.connection.graphql.InitialThreadListDataQueryInterfaces;
import com.facebook.orca.sync.connection.graphql.InitialThreadListDataQueryModels$InitialThreadListDataQueryModel;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.push.mqtt.service.response.MqttResponse;
import com.facebook.sync.analytics.FullRefreshReason;
import com.facebook.sync.analytics.SyncAnalyticsLogger;
import com.facebook.sync.analytics.SyncErrorReporter;
import com.facebook.sync.connection.SyncConnectionRefresher;
import com.facebook.sync.connection.SyncConnectionStateManager;
import com.facebook.sync.connection.SyncErrorRecoveryHandler;
import com.facebook.sync.connection.SyncMqttPublisher;
import com.facebook.sync.connection.SyncMqttPublisher.CreateQueueResult;
import com.facebook.sync.model.IrisQueueTypes;
import com.facebook.sync.util.ExponentialBackoffHelper.ExecutionResult;
import com.facebook.sync.util.ExponentialBackoffHelper.ExponentialBackoffOperation;
import com.facebook.sync.util.ExponentialBackoffHelperFactory;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;

import javax.inject.Inject;

/**
 * Handles refreshing the messages sync connection:
 *    - creates the queue
 *    - stores the sync token and initial sequence id
 */
@UserScoped
public class MessagesSyncConnectionHandler implements SyncConnectionRefresher {
  private static final Class<?> TAG = MessagesSyncConnectionHandler.class;

  private final DbThreadsPropertyUtil threadsPropertyUtil;
  private final SyncConnectionStateManager connectionStateManager;
  private final MessagesSyncDbHandler dbHandler;
  private final MessagesSyncThreadsFetcher threadsFetcher;
  private final FbSharedPreferences prefs;
  private final SyncAnalyticsLogger analyticsLogger;
  private final SyncErrorReporter syncErrorReporter;
  private final SyncErrorRecoveryHandler recoveryHandler;
  private final Clock clock;
  private final GraphQLQueryExecutor queryExecutor;
  private final Lazy<ExponentialBackoffHelperFactory> backoffHelperFactory;

  final FbErrorReporter errorReporter;
  final MessagesSyncMqttPublisher mqttPublisher;

  /**
   * Carries the two values read from one GraphQL query, so the caller can tell whether GraphQL
   * also sees an empty thread list.
   */
  private static class GraphQLSequenceIdResult {
    public GraphQLSequenceIdResult(long sequenceId, int threadCount) {
      this.sequenceId = sequenceId;
      this.threadCount = threadCount;
    }

    // initial sequenceId reported by GraphQL
    final long sequenceId;

    // 0 if GraphQL also sees no threads
    final int threadCount;
  }

  private static MessagesSyncConnectionHandler create(InjectorLike injector) {
    return new MessagesSyncConnectionHandler(
        MessagesSyncMqttPublisher.getInstance(injector),
        DbThreadsPropertyUtil.getInstance(injector),
        SyncConnectionStateManager.getInstance(injector),
        MessagesSyncDbHandler.getInstance(injector),
        MessagesSyncThreadsFetcher.getInstance(injector),
        injector.getInstance(FbSharedPreferences.class),
        SyncAnalyticsLogger.getInstance(injector),
        SyncErrorReporter.getInstance(injector),
        SyncErrorRecoveryHandler.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector),
        GraphQLQueryExecutor.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        ExponentialBackoffHelperFactory.getLazy(injector));
  }

  /**
   * Used as the key for this handler in each user scope's object map; it is created once by
   * double-checked locking, and volatile makes that write visible to other threads.
   */
  private static volatile Object lock;

  /**
   * Returns the handler cached for the current user scope, creating it on first use. It throws
   * ProvisioningException when the injector's thread stack has no Context, and it releases the
   * scope info in finally on every path, including the early null return.
   */
  public static MessagesSyncConnectionHandler getInstance(InjectorLike userScopedInjectorLike) {
    if (lock == null) {
      synchronized (MessagesSyncConnectionHandler.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }

    UserScope scope = UserScopeMethodAutoProvider.provideUserScope(userScopedInjectorLike);
    ScopeSet scopedSet = ScopeSet.get();
    Context context = userScopedInjectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo userScopeInfo = scope.getScopeInfo(context);

    try {
      ConcurrentMap<Object, Object> scopedObjects = userScopeInfo.getScopedObjects();
      Object obj = scopedObjects.get(lock);

      // The marker means an earlier creation gave null, so null is returned without trying to
      // create again.
      if (obj == UserScope.NULL_INSTANCE) {
        return null;
      }

      @SuppressWarnings("unchecked")
      MessagesSyncConnectionHandler singleton = (MessagesSyncConnectionHandler) obj;
      if (singleton == null) {
        // Creation runs with both the scope set and the user scope entered, and each is undone in
        // finally even if create throws.
        byte previousScopeSetSeeds = scopedSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = scope.enterScope(userScopeInfo);
          try {
            singleton = create(threadStack.getCurrentInjector());
          } finally {
            scope.exitScope(threadStack);
          }

          // A null instance is remembered with the marker object.
          if (singleton == null) {
            obj = scopedObjects.putIfAbsent(lock, UserScope.NULL_INSTANCE);
          } else {
            obj = scopedObjects.putIfAbsent(lock, singleton);
          }

          // putIfAbsent returns the value another thread stored first; that value wins and the one
          // just built is dropped, so every caller in a scope ends up with the same object.
          if (obj != null) {
            singleton = (MessagesSyncConnectionHandler) obj;
          }
        } finally {
          scopedSet.exitScope(previousScopeSetSeeds);
        }
      }
      return singleton;
    } finally {
      userScopeInfo.release();
    }
  }

  @Inject
  public MessagesSyncConnectionHandler(MessagesSyncMqttPublisher mqttPublisher,
                                       DbThreadsPropertyUtil threadsPropertyUtil,
                                       SyncConnectionStateManager connectionStateManager,
                                       MessagesSyncDbHandler dbHandler,
                                       MessagesSyncThreadsFetcher threadsFetcher,
                                       FbSharedPreferences prefs,
                                       SyncAnalyticsLogger analyticsLogger,
                                       SyncErrorReporter syncErrorReporter,
                                       SyncErrorRecoveryHandler recoveryHandler,
                                       Clock clock,
                                       GraphQLQueryExecutor queryExecutor,
                                       FbErrorReporter errorReporter,
                                       Lazy<ExponentialBackoffHelperFactory> backoffHelperFactory) {

    this.mqttPublisher = mqttPublisher;
    this.threadsPropertyUtil = threadsPropertyUtil;
    this.connectionStateManager = connectionStateManager;
    this.dbHandler = dbHandler;
    this.threadsFetcher = threadsFetcher;
    this.prefs = prefs;
    this.analyticsLogger = analyticsLogger;
    this.syncErrorReporter = syncErrorReporter;
    this.recoveryHandler = recoveryHandler;
    this.clock = clock;
    this.queryExecutor = queryExecutor;
    this.errorReporter = errorReporter;
    this.backoffHelperFactory = backoffHelperFactory;
  }


  /**
   * Steps run in a fixed order. The full refresh is logged with its reason. The sequence id must
   * be known first because it is sent to createQueue. The token and id are written only after the
   * queue exists, and then the recovery handler and connection state are updated. Success is the
   * only result returned; an exception thrown along the way propagates instead.
   */
  @Override
  public OperationResult refreshConnection(FullRefreshReason reason) {
    analyticsLogger.logFullRefresh(IrisQueueTypes.MESSAGES_QUEUE_TYPE, reason);

    // get initial seq_id
    long initialSequenceId = fetchInitialSequenceIdWithRetry();
    MqttResponse<SyncMqttPublisher.CreateQueueResult> response
        = createQueueWithRetry(initialSequenceId);

    String syncToken = response.value.syncToken;

    // persist token and sequence_id
    BLog.debugFormat2(TAG, "Created queue. syncToken = %s, sequenceId = %d",
        syncToken, initialSequenceId);

    // Both properties come from this one refresh: the token from the created queue and the id that
    // queue was created with.
    threadsPropertyUtil.setString(DbThreadProperties.SYNC_TOKEN, syncToken);
    threadsPropertyUtil.setLong(DbThreadProperties.SYNC_SEQUENCE_ID, initialSequenceId);

    recoveryHandler.handleNewQueue(dbHandler);


    // update connection state
    connectionStateManager.updateConnectionState(IrisQueueTypes.MESSAGES_QUEUE_TYPE,
        response.connectionState);

    return OperationResult.forSuccess();
  }

  /**
   * An attempt counts as done only when the MQTT call succeeded and the response says the queue
   * was created; any other outcome returns a failed result with no value, so the helper backs off
   * and retries. Each backoff is soft-reported with its delay in ms.
   */
  private MqttResponse<CreateQueueResult> createQueueWithRetry(final long initialSequenceId) {
    // create syncToken
    MqttResponse<SyncMqttPublisher.CreateQueueResult> response =
        backoffHelperFactory.get().createHelper(
            300000L,
            250L,
            new ExponentialBackoffOperation<MqttResponse<CreateQueueResult>>() {

              @Override
              public ExecutionResult<MqttResponse<CreateQueueResult>> attempt() {
                MqttResponse<SyncMqttPublisher.CreateQueueResult> response
                    = mqttPublisher.createQueue(initialSequenceId);
                if (response.success && response.value.queueCreated) {
                  return new ExecutionResult<MqttResponse<CreateQueueResult>>(true, response);
                } else {
                  return new ExecutionResult<MqttResponse<CreateQueueResult>>(false, null);
                }
              }

              @Override
              public void onBackoff(long backoffTime) {
                errorReporter.softReport("messages_sync_create_queue_error",
                    "Failed to create queue, backing off by "
                        + backoffTime + " ms");
              }
            }).execute();

    return response;
  }

  /**
   * Wraps fetchInitialSequenceId in the backoff helper. An ApiException leaves the id at -1, which
   * is treated as a failed attempt and retried, and so is a -1 returned after three disagreeing
   * rounds. Any id of 0 or more succeeds. Other exceptions are rethrown as they are, since
   * attempt() cannot declare checked exceptions, so they escape the helper instead of being
   * retried.
   */
  private long fetchInitialSequenceIdWithRetry() {
    long initialSequenceId = backoffHelperFactory.get().createHelper(
        300000L,
        250L,
        new ExponentialBackoffOperation<Long>() {

          @Override
          public ExecutionResult<Long> attempt() {
            long initialSequenceId = -1;
            try {
              initialSequenceId = fetchInitialSequenceId();
            } catch (ApiException ex) {
              // backoffhelper handles retries. ok to ignore failures here.
            } catch (Exception ex) {
              // sneakyThrow never returns; writing throw in front only lets this statement end the
              // block.
              throw MessagesSyncConnectionHandler.<RuntimeException>sneakyThrow(ex);
            }

            if (initialSequenceId >= 0) {
              return new ExecutionResult<Long>(true, initialSequenceId);
            }
            return new ExecutionResult<Long>(false, null);
          }

          @Override
          public void onBackoff(long backoffTime) {
            errorReporter.softReport("messages_sync_initial_fetch_error",
                "Failed to do initial fetch, backing off by "
                    + backoffTime + " ms");
          }
        }).execute();

    return initialSequenceId;
  }

  /**
   * Runs up to three rounds. If the thread-list fetch returns any threads, its sequence id is
   * used. If it returns none, GraphQL is asked; when GraphQL also counts zero threads, GraphQL's
   * id is used. Otherwise the two sources disagree, so the mismatch is soft-reported and the
   * thread sleeps before the next round. An InterruptedException from the sleep propagates as a
   * checked exception.
   */
  long fetchInitialSequenceId() throws Exception {
    // fetch initial seq_id
    int numTries = 0;

    int totalTries = 3;
    int timeToSleepMs = 250;

    while (numTries < totalTries) {
      // do fql
      FetchThreadListResult result = threadsFetcher.fetchThreadList();
      long initialSequenceId = result.sequenceId;
      // if > 0 threads, return
      if (result.threads.getCount() > 0) {
        return initialSequenceId;
      }

      // do graphql to query seq id
      MessagesSyncConnectionHandler.GraphQLSequenceIdResult gqlResult = fetchGraphQLSequenceId();
      // When both sources see no threads, GraphQL's id is returned, not the one from the
      // thread-list fetch.
      if (gqlResult.threadCount == 0) { // GraphQL agrees there are no threads
        return gqlResult.sequenceId;
      }
      numTries++;

      errorReporter.softReport("different_sequence_id_error",
          "GraphQL and FQL initial sequence ids were different on attempt " + numTries);

      // sleep
      Thread.sleep(timeToSleepMs);
      // The delay doubles after each disagreement: 250, 500 and then 1000 ms. The third sleep
      // still happens before -1 is returned, so three disagreements wait 1750 ms in all.
      timeToSleepMs *= 2;
    }

    // say there's an error.
    return -1;
  }

  /**
   * Blocks on the query future until the result arrives. An ExecutionException from get, or a
   * NumberFormatException from parsing the sequence id string, is not an ApiException, so the
   * retry wrapper rethrows it rather than retrying.
   */
  private MessagesSyncConnectionHandler.GraphQLSequenceIdResult fetchGraphQLSequenceId()
      throws Exception {
    GraphQLRequest graphQLRequest =
        GraphQLRequest.create(InitialThreadListDataQuery.create());

    InitialThreadListDataQueryModels$InitialThreadListDataQueryModel queryResult =
        (InitialThreadListDataQueryModels$InitialThreadListDataQueryModel)
            ((GraphQLResult) ((Future) queryExecutor.execute(graphQLRequest)).get()).getResult();

    InitialThreadListDataQueryInterfaces.InitialThreadListDataQuery.MessageThreads messageThreads =
        queryResult.getMessageThreads();

    long sequenceId = Long.parseLong(messageThreads.getSyncSequenceId());
    return new MessagesSyncConnectionHandler.GraphQLSequenceIdResult(sequenceId, messageThreads.getCount());
  }

  // Rethrows a checked exception unchanged.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the Throwable passed in is thrown with its own type
    // and stack trace. The RuntimeException return type only lets callers write throw
    // sneakyThrow(ex).
    throw (T) thrown;
  }
}
