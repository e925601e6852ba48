/*
 * Builds the news feed fetch on top of NewsFeedEdgeFetchMethod. getInstance wires a new instance
 * from an injector, and getLazy builds one on first use and keeps it. Each fetch takes only the
 * shared variables from newParamBuilder. NewsFeedEdgeFetchMethod.parseFeedStories then reads the
 * edges and page info from the connection that getConnectionName names under viewer. The other
 * overrides return fixed values and ignore their params.
 */
package com.facebook.feed.protocol;

import com.facebook.api.feed.FetchFeedParams;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.json.FbObjectMapperMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.graphql.util.GraphQLImageHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.perf.StartupPerfLogger;
import com.facebook.photos.data.protocol.SizeAwareImageUtil;
import com.facebook.story.GraphQLStoryHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Inject;

/**
 * Fetches a page of the viewer's news feed: the NewsFeedQueryDepth3 query, whose viewer's
 * news_feed holds the edges.
 */
public class FetchNewsFeedMethod extends NewsFeedEdgeFetchMethod {
  @Inject
  public FetchNewsFeedMethod(
      GraphQLProtocolHelper graphQLProtocolHelper,
      GraphQlDisablePersistedQuery graphQlDisablePersistedQuery,
      FbErrorReporter errorReporter,
      StartupPerfLogger startupPerfLogger,
      Clock clock,
      MonotonicClock monotonicClock,
      GraphQLStoryHelper storyHelper,
      GraphQLImageHelper imageHelper,
      SizeAwareImageUtil sizeAwareImageUtil,
      ObjectMapper objectMapper) {
    super(graphQLProtocolHelper, graphQlDisablePersistedQuery, errorReporter, startupPerfLogger,
        clock, monotonicClock, storyHelper, imageHelper, sizeAwareImageUtil, objectMapper);
  }

  public static FetchNewsFeedMethod getInstance(InjectorLike injector) {
    // Picks the concrete bindings itself: FbErrorReporterImpl for FbErrorReporter,
    // SystemClockMethodAutoProvider for Clock, RealtimeSinceBootClockMethodAutoProvider for
    // MonotonicClock and FbObjectMapperMethodAutoProvider for ObjectMapper. Each call makes a new
    // instance.
    return new FetchNewsFeedMethod(
        GraphQLProtocolHelper.getInstance(injector),
        GraphQlDisablePersistedQuery.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        StartupPerfLogger.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector),
        RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
        GraphQLStoryHelper.getInstance(injector),
        GraphQLImageHelper.getInstance(injector),
        SizeAwareImageUtil.getInstance(injector),
        FbObjectMapperMethodAutoProvider.getInstance(injector));
  }

  public static Lazy<FetchNewsFeedMethod> getLazy(final InjectorLike injector) {
    return new Lazy<FetchNewsFeedMethod>() {
      private FetchNewsFeedMethod value;

      // Synchronized so that concurrent first calls build only one instance. Every later call
      // returns that cached instance, and the injector is held until the first call.
      @Override
      public synchronized FetchNewsFeedMethod get() {
        if (value == null) {
          value = getInstance(injector);
        }
        return value;
      }
    };
  }

  @Override
  protected String getMethodName() {
    return "fetch_news_feed";
  }

  @Override
  protected String getNetworkTimeMarker(FetchFeedParams params) {
    return "news_feed_network_time";
  }

  @Override
  public int getParseDepth(Object params) {
    // The same depth for every params value.
    return 3;
  }

  @Override
  public GraphQlQueryString createQueryString(Object params) {
    return FetchNewsFeedGraphQL.newsFeedQueryDepth3();
  }

  @Override
  public GraphQlQueryParamSet createQueryParams(Object params) {
    // The cast throws ClassCastException for anything but FetchFeedParams. Only the shared
    // variables go out; for example, a count of 10 is sent as first_home_story_param "10", with
    // the before and after cursors added only when they are set.
    return newParamBuilder((FetchFeedParams) params).build();
  }

  @Override
  protected String getConnectionName() {
    // parseFeedStories looks this name up under viewer. If the answer has no object by this name,
    // the result has no edges and a null page info.
    return "news_feed";
  }
}
