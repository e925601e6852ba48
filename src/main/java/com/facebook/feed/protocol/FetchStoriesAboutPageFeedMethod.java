/*
 * Builds the fetch of one section's feed on top of NewsFeedEdgeFetchMethod, wired the same way as
 * FetchNewsFeedMethod: getInstance makes a new instance and getLazy keeps the first one it builds.
 * Its variables are the shared ones from newParamBuilder plus section_id, taken from the feed type
 * of each FetchFeedParams. The base parser reads edges and page info from the section_feed
 * connection under viewer. The method name, timing marker, parse depth and query string are fixed
 * and ignore the params.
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
 * Fetches a page of the feed of one node: the feed type's id (a page, a topic, ...) is the
 * section of the SectionNewsFeedQueryDepth3 query, whose section_feed holds the edges.
 */
public class FetchStoriesAboutPageFeedMethod extends NewsFeedEdgeFetchMethod {
  @Inject
  public FetchStoriesAboutPageFeedMethod(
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

  public static FetchStoriesAboutPageFeedMethod getInstance(InjectorLike injector) {
    // Each call makes a new instance with the concrete bindings chosen here, such as
    // FbErrorReporterImpl for FbErrorReporter and SystemClockMethodAutoProvider for Clock.
    return new FetchStoriesAboutPageFeedMethod(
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

  public static Lazy<FetchStoriesAboutPageFeedMethod> getLazy(final InjectorLike injector) {
    return new Lazy<FetchStoriesAboutPageFeedMethod>() {
      private FetchStoriesAboutPageFeedMethod value;

      // Synchronized so that concurrent first calls build one instance; later calls return that
      // same one.
      @Override
      public synchronized FetchStoriesAboutPageFeedMethod get() {
        if (value == null) {
          value = getInstance(injector);
        }
        return value;
      }
    };
  }

  @Override
  protected String getMethodName() {
    return "fetch_stories_about_page_feed";
  }

  @Override
  protected String getNetworkTimeMarker(FetchFeedParams params) {
    // A marker of its own, distinct from the news_feed_network_time of the news feed fetch.
    return "stories_about_page_feed_network_time";
  }

  @Override
  public int getParseDepth(Object params) {
    // Fixed at 3 for every params value.
    return 3;
  }

  @Override
  public GraphQlQueryString createQueryString(Object params) {
    return FetchNewsFeedGraphQL.sectionNewsFeedQueryDepth3();
  }

  @Override
  public GraphQlQueryParamSet createQueryParams(Object params) {
    // Throws ClassCastException unless params is a FetchFeedParams.
    FetchFeedParams feedParams = (FetchFeedParams) params;
    // section_id is added after the shared variables. For example, a feed type whose id is 123
    // adds section_id 123 alongside the count, cursor and image variables.
    return newParamBuilder(feedParams)
        .addParam("section_id", feedParams.getFeedType().getId())
        .build();
  }

  @Override
  protected String getConnectionName() {
    // parseFeedStories reads edges and page_info from the object of this name under viewer. If the
    // answer lacks it, the result has no edges and a null page info.
    return "section_feed";
  }
}
