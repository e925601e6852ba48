package com.facebook.feed.protocol;

import com.facebook.api.feed.FetchFeedParams;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.model.FeedHomeStories;
import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.perf.StartupPerfLogger;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * A GraphQL fetch of one page of a feed (FetchFeedParams in, FetchFeedResult out). A feed type
 * gives its query, its variables and how to read the stories of its answer; the result carries
 * the page's edges and page info, from the server, timed as the feed type's network marker.
 */
public abstract class FetchFeedMethod extends AbstractPersistedGraphQlApiMethod<Object, FetchFeedResult> {
  protected final FbErrorReporter errorReporter;
  protected final StartupPerfLogger startupPerfLogger;
  protected final Clock clock;
  protected final MonotonicClock monotonicClock;

  public FetchFeedMethod(
      GraphQLProtocolHelper graphQLProtocolHelper,
      GraphQlDisablePersistedQuery graphQlDisablePersistedQuery,
      FbErrorReporter errorReporter,
      StartupPerfLogger startupPerfLogger,
      Clock clock,
      MonotonicClock monotonicClock) {
    super(graphQLProtocolHelper, graphQlDisablePersistedQuery);
    this.errorReporter = errorReporter;
    this.startupPerfLogger = startupPerfLogger;
    this.clock = clock;
    this.monotonicClock = monotonicClock;
  }

  /**
   * The name of the fetch, as results and logs name it.
   */
  protected abstract String getMethodName();

  /**
   * The performance marker under which the time the answer took to read is kept.
   */
  protected abstract String getNetworkTimeMarker(FetchFeedParams params);

  protected abstract FeedHomeStories parseFeedStories(FetchFeedParams params, JsonParser responseParser)
      throws IOException;

  public abstract int getParseDepth(Object params);

  public abstract GraphQlQueryString createQueryString(Object params);

  public abstract GraphQlQueryParamSet createQueryParams(Object params);

  @Override
  public final GraphQlQueryString getQueryString(Object params) {
    return createQueryString(params);
  }

  @Override
  public final GraphQlQueryParamSet getParamSet(@Nullable Object params) {
    return createQueryParams(params);
  }

  @Override
  public final int getResponseFlags(Object params, ApiResponse response) {
    return getParseDepth(params);
  }

  @Override
  public final FetchFeedResult parseResult(Object params, ApiResponse response, JsonParser jsonParser)
      throws Exception {
    FetchFeedParams feedParams = (FetchFeedParams) params;
    long startMs = monotonicClock.now();
    FeedHomeStories stories = parseFeedStories(feedParams, jsonParser);
    startupPerfLogger.addAnnotation(
        getNetworkTimeMarker(feedParams), Long.toString(monotonicClock.now() - startMs));
    return new FetchFeedResult(
        feedParams,
        stories.getEdges(),
        stories.getPageInfo(),
        DataFreshnessResult.FROM_SERVER,
        clock.now(),
        "network",
        getMethodName());
  }
}
