package com.facebook.search.loader;

import com.facebook.common.executors.FbListeningScheduledExecutorService;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.graphql.executor.GraphQLBatchRequest;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs the live-update requests of the search result rows that are on screen. The requests
 * started within one short window go to the server as one batch; each request is asked again,
 * through its creator, a while after its answer came, until the row cancels it.
 */
@Singleton
public class BatchedSearchLoader {

  /**
   * Builds the request to send, each time the request is run.
   */
  public interface BatchedRequestCreator {
    GraphQLRequest createRequest();
  }

  /**
   * Gets each answer of a request (a GraphQLResult) on the UI thread.
   */
  public interface BatchedResultListener {
    void onSuccess(Object result);

    void onError(Throwable error);
  }

  /** How long requests are gathered before the batch is sent. */
  private static final long BATCH_WINDOW_MS = 100;

  /** How long after an answer a request still running is sent again. */
  private static final long REFRESH_INTERVAL_MS = 30 * 1000;

  private static volatile BatchedSearchLoader instance;

  private final GraphQLQueryExecutor graphQLQueryExecutor;
  private final FbListeningScheduledExecutorService uiExecutor;

  private final Map<String, Request> runningRequests = new HashMap<String, Request>();
  private final Map<String, Request> queuedRequests = new HashMap<String, Request>();
  private boolean batchScheduled;
  private int nextRequestId;

  @Inject
  public BatchedSearchLoader(
      GraphQLQueryExecutor graphQLQueryExecutor,
      @ForUiThread FbListeningScheduledExecutorService uiExecutor) {
    this.graphQLQueryExecutor = graphQLQueryExecutor;
    this.uiExecutor = uiExecutor;
  }

  public static BatchedSearchLoader getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (BatchedSearchLoader.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedState = scopeSet.getScope();
          try {
            InjectorThreadStack stack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              InjectorLike scoped = injector.getApplicationInjector();
              instance = new BatchedSearchLoader(
                  GraphQLQueryExecutor.getInstance(scoped),
                  FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(
                      scoped));
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(savedState);
          }
        }
      }
    }
    return instance;
  }

  /**
   * Queues the request for the next batch; returns the id that cancels it.
   */
  public synchronized String startRequest(
      BatchedRequestCreator requestCreator,
      BatchedResultListener resultListener) {
    String requestId = String.valueOf(nextRequestId++);
    Request request = new Request(requestId, requestCreator, resultListener);
    runningRequests.put(requestId, request);
    enqueue(request, BATCH_WINDOW_MS);
    return requestId;
  }

  /**
   * Stops the request: no answer reaches its listener any more. A null or unknown id is ignored.
   */
  public synchronized void cancelRequest(@Nullable String requestId) {
    if (requestId == null) {
      return;
    }
    runningRequests.remove(requestId);
    queuedRequests.remove(requestId);
  }

  private synchronized boolean isRunning(Request request) {
    return runningRequests.get(request.id) == request;
  }

  private synchronized void enqueue(Request request, long delayMs) {
    queuedRequests.put(request.id, request);
    if (!batchScheduled) {
      batchScheduled = true;
      uiExecutor.schedule(new Runnable() {
        @Override
        public void run() {
          sendBatch();
        }
      }, delayMs, TimeUnit.MILLISECONDS);
    }
  }

  void sendBatch() {
    GraphQLBatchRequest batch = new GraphQLBatchRequest().setName("BatchedSearchLoader");
    synchronized (this) {
      batchScheduled = false;
      if (queuedRequests.isEmpty()) {
        return;
      }
      for (final Request request : queuedRequests.values()) {
        Futures.addCallback(
            batch.addRequest(request.requestCreator.createRequest()),
            new FutureCallback<Object>() {
              @Override
              public void onSuccess(Object result) {
                if (isRunning(request)) {
                  request.resultListener.onSuccess(result);
                  scheduleRefresh(request);
                }
              }

              @Override
              public void onFailure(Throwable error) {
                if (isRunning(request)) {
                  request.resultListener.onError(error);
                  scheduleRefresh(request);
                }
              }
            },
            uiExecutor);
      }
      queuedRequests.clear();
    }
    graphQLQueryExecutor.executeBatch(batch);
  }

  void scheduleRefresh(final Request request) {
    uiExecutor.schedule(new Runnable() {
      @Override
      public void run() {
        synchronized (BatchedSearchLoader.this) {
          if (isRunning(request)) {
            enqueue(request, 0);
          }
        }
      }
    }, REFRESH_INTERVAL_MS, TimeUnit.MILLISECONDS);
  }

  static class Request {
    final String id;
    final BatchedRequestCreator requestCreator;
    final BatchedResultListener resultListener;

    Request(
        String id,
        BatchedRequestCreator requestCreator,
        BatchedResultListener resultListener) {
      this.id = id;
      this.requestCreator = requestCreator;
      this.resultListener = resultListener;
    }
  }
}
