/*
 * Answers a profile header request by running it through a chain built once in the constructor:
 * the RAM cache link, then the disk cache link, and last an inner handler that calls
 * fetchFromServer. handleOperation admits only the header fetch and cache-clearing types into that
 * chain. fetchFromServer reads the profile id from the bundle as a long, runs the user timeline
 * query network-only and blocks on its future. It then wraps the model with the server source and
 * the clock's time.
 */
package com.facebook.timeline.service;

import android.os.Bundle;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.FilterChainLink;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.cache.TimelineCachePlan;
import com.facebook.timeline.cache.db.TimelineDbCacheServiceHandler;
import com.facebook.timeline.cache.ram.TimelineRamCacheServiceHandler;
import com.facebook.timeline.protocol.FetchParcelableResult;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQL;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel;
import com.facebook.timeline.protocol.ResultSource;
import com.facebook.timeline.services.TimelineServiceHandler;

import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

/**
 * The handler of the timeline header queue: a profile's header ("profileId" of the operation's
 * bundle) is served by the RAM cache, then the disk cache, and else fetched from the server with
 * the user timeline query. Clearing the caches ends at the disk cache.
 */
public class TimelineHeaderServiceHandler implements BlueServiceHandler {
  /**
   * Read with getLong, so callers must put a long here; the section handler reads the same key for
   * its first-section fetch.
   */
  public static final String PROFILE_ID_KEY = "profileId";

  private final GraphQLQueryExecutor queryExecutor;
  private final Clock clock;
  /**
   * Built once. The inner handler at its end is the only caller of fetchFromServer, so the server
   * is queried only for params that reach past both cache links.
   */
  private final BlueServiceHandler cachedChain;

  @Inject
  public TimelineHeaderServiceHandler(
      TimelineRamCacheServiceHandler ramCacheServiceHandler,
      TimelineDbCacheServiceHandler dbCacheServiceHandler,
      GraphQLQueryExecutor queryExecutor,
      Clock clock) {
    this.queryExecutor = queryExecutor;
    this.clock = clock;
    this.cachedChain = new FilterChainLink(ramCacheServiceHandler,
        new FilterChainLink(dbCacheServiceHandler, new BlueServiceHandler() {
          @Override
          public OperationResult handleOperation(OperationParams params) throws Exception {
            return fetchFromServer(params);
          }
        }));
  }

  public static TimelineHeaderServiceHandler getInstance(InjectorLike injector) {
    return new TimelineHeaderServiceHandler(
        TimelineRamCacheServiceHandler.getInstance(injector),
        TimelineDbCacheServiceHandler.getInstance(injector),
        GraphQLQueryExecutor.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    // Any other type, such as a section fetch, throws here before any cache sees it.
    if (TimelineServiceHandler.FETCH_HEADER.equals(type)
        || TimelineCachePlan.isClearCacheOperation(type)) {
      return cachedChain.handleOperation(params);
    }
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }

  OperationResult fetchFromServer(OperationParams params) throws Exception {
    Bundle bundle = params.getBundle();
    // Bundle.getLong returns 0 for a missing key, so without this check a request with no id would
    // query profile 0.
    if (!bundle.containsKey(PROFILE_ID_KEY)) {
      throw new IllegalArgumentException("No profile to fetch the header of");
    }
    // NETWORK_ONLY leaves caching to the filters in front rather than to the executor's own cache.
    GraphQLRequest<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel>
        request = GraphQLRequest.create(FetchTimelineHeaderGraphQL.newUserTimelineQuery())
            .setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY)
            .setCallerContext(params.getCallerContext());
    // The query takes the id as a string, so a long 4 becomes "4".
    request.getQuery().setParam("profile_id", String.valueOf(bundle.getLong(PROFILE_ID_KEY)));
    GraphQLResult<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel> result;
    try {
      // get() blocks the calling thread until the query finishes.
      result = queryExecutor.execute(request).get();
    } catch (ExecutionException e) {
      // Unwraps the future's failure. A cause that is an Exception, such as an IOException from
      // the network, is thrown as it is; an Error cause, or no cause, leaves the
      // ExecutionException itself to be thrown.
      throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
    }
    // A null result and a result with no data both fail, so a success always carries a header
    // model.
    if (result == null || result.getData() == null) {
      throw new IllegalStateException("The server sent no header for the profile");
    }
    // The stamp is the injected clock's time when the response is wrapped, not when the request
    // was sent.
    return OperationResult.forSuccess(new FetchParcelableResult(
        result.getData(), DataFreshnessResult.FROM_SERVER, ResultSource.SERVER, clock.now()));
  }
}
