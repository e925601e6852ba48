/*
 * Fetches a graph search feed of posts or videos over GraphQL and turns the response into
 * FeedHomeStories, reusing the request flow of FetchFeedMethod. The GraphSearchFeedTypeValueParams
 * carried by the feed type drive every choice: isVideoSearch picks posts or videos, and whether
 * filters is null picks the plain or the filtered query. getQueryString and parseFeedStories make
 * the same two choices, so the query sent and the model parsed always form one of four matching
 * pairs. buildQueryParams adds a formatted filters parameter only in the filtered case. Injected
 * helpers supply story and image parameters and convert parsed models into stories.
 */
package com.facebook.search.protocol;

import com.facebook.api.feed.FetchFeedParams;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.feed.protocol.FetchFeedMethod;
import com.facebook.feed.protocol.GraphQlFetchFeedQueryParamBuilder;
import com.facebook.graphql.model.FeedHomeStories;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.graphql.util.GraphQLImageHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.perf.StartupPerfLogger;
import com.facebook.photos.data.protocol.SizeAwareImageUtil;
import com.facebook.search.filters.FilterDiffGraphQLCallFormatter;
import com.facebook.search.protocol.feedstory.FetchGraphSearchFeedDataGraphQL;
import com.facebook.search.protocol.feedstory.FetchGraphSearchFeedDataGraphQLInterfaces$FetchGraphSearchPostsWithFilters;
import com.facebook.search.protocol.feedstory.FetchGraphSearchFeedDataGraphQLInterfaces$FetchGraphSearchVideosWithFilters;
import com.facebook.search.protocol.feedstory.FetchGraphSearchFeedDataGraphQLModels;
import com.facebook.search.protocol.feedstory.FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel;
import com.facebook.search.protocol.feedstory.FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel;
import com.facebook.search.protocol.feedstory.util.GraphSearchFeedDataToStoriesConverter;
import com.facebook.search.results.feed.GraphSearchFeedTypeValueParams;
import com.facebook.story.GraphQLStoryHelper;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Performs the graph search feed fetch operation for posts or videos.
 */
public class FetchGraphSearchFeedDataMethod extends FetchFeedMethod {
  /**
   * The story, image and size-aware image helpers feed GraphQlFetchFeedQueryParamBuilder in
   * buildQueryParams. The converter turns parsed models into stories, and the formatter serializes
   * the filters.
   */
  private final GraphQLStoryHelper storyHelper;
  private final SizeAwareImageUtil sizeAwareImageUtil;
  private final GraphQLImageHelper imageHelper;
  private final GraphSearchFeedDataToStoriesConverter storiesConverter;
  private final FilterDiffGraphQLCallFormatter filterDiffFormatter;

  /**
   * Each call builds a new instance through create; nothing is cached here.
   */
  public static FetchGraphSearchFeedDataMethod getInstance(InjectorLike injector) {
    return create(injector);
  }

  /**
   * Arguments are positional. The system clock fills the Clock slot and the realtime-since-boot
   * clock fills the MonotonicClock slot, so reordering them would swap the two clocks without any
   * error. The converter is obtained without the injector.
   */
  private static FetchGraphSearchFeedDataMethod create(InjectorLike injector) {
    return new FetchGraphSearchFeedDataMethod(
        GraphQLProtocolHelper.getInstance(injector),
        GraphQlDisablePersistedQuery.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        StartupPerfLogger.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector),
        GraphQLImageHelper.getInstance(injector),
        GraphQLStoryHelper.getInstance(injector),
        SizeAwareImageUtil.getInstance(injector),
        GraphSearchFeedDataToStoriesConverter.getInstance(),
        RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
        FilterDiffGraphQLCallFormatter.getInstance(injector));
  }

  @Override
  protected final String getMethodName() {
    return "fetch_graph_search_feed_data";
  }

  @Override
  protected final String getNetworkTimeMarker(FetchFeedParams params) {
    return "graph_search_feed_data_network_time";
  }

  @Override
  public final int getParseDepth(Object params) {
    return 1;
  }

  @Override
  public final GraphQlQueryString createQueryString(Object params) {
    // Both query overrides take Object and cast it to FetchFeedParams, so any other argument type
    // throws ClassCastException.
    return getQueryString((FetchFeedParams)params);
  }

  @Override
  public final GraphQlQueryParamSet createQueryParams(Object params) {
    return buildQueryParams((FetchFeedParams)params);
  }

  @Inject
  public FetchGraphSearchFeedDataMethod(
      GraphQLProtocolHelper graphQLProtocolHelper,
      GraphQlDisablePersistedQuery graphQlDisablePersistedQuery,
      FbErrorReporter fbErrorReporter,
      StartupPerfLogger startupPerfLogger,
      Clock clock,
      GraphQLImageHelper graphQLImageHelper,
      GraphQLStoryHelper graphQLStoryHelper,
      SizeAwareImageUtil sizeAwareImageUtil,
      GraphSearchFeedDataToStoriesConverter storiesConverter,
      MonotonicClock monotonicClock,
      FilterDiffGraphQLCallFormatter filterDiffFormatter) {
    // The base class receives the protocol helper, the persisted-query switch, error reporting,
    // perf logging and both clocks. The remaining dependencies stay in this class.
    super(graphQLProtocolHelper, graphQlDisablePersistedQuery, fbErrorReporter, startupPerfLogger,
        clock, monotonicClock);
    this.storyHelper = graphQLStoryHelper;
    this.sizeAwareImageUtil = sizeAwareImageUtil;
    this.imageHelper = graphQLImageHelper;
    this.storiesConverter = storiesConverter;
    this.filterDiffFormatter = filterDiffFormatter;
  }

  public static Lazy<FetchGraphSearchFeedDataMethod> getLazyInstance(InjectorLike injector) {
    return new Lazy_FetchGraphSearchFeedDataMethod__com_facebook_search_protocol_FetchGraphSearchFeedDataMethod__INJECTED_BY_TemplateInjector(injector);
  }

  private GraphQlQueryParamSet buildQueryParams(FetchFeedParams params) {
    // This throws ClassCastException if the feed type carries any other kind of value params. The
    // same cast appears in parseFeedStories and getQueryString.
    GraphSearchFeedTypeValueParams graphSearchParams = (GraphSearchFeedTypeValueParams) params.getFeedType()
        .getTypeValueParams();
    // Paging uses before_result_id and after_result_id as the cursor names. result_count is the
    // page size as a string, so a count of 10 is sent as "10".
    GraphQlFetchFeedQueryParamBuilder queryParamBuilder =
        new GraphQlFetchFeedQueryParamBuilder(storyHelper, imageHelper, sizeAwareImageUtil)
        .addDefaultParams()
        .addCursorParams(params, "before_result_id", "after_result_id")
        .addStoryParams()
        .addImageParams()
        .addSizeAwareImageParams()
        .addParam("query", graphSearchParams.query)
        .addParam("result_count", String.valueOf(params.getCount()));
    // Filters are sent only when present, matching getPostsQueryString and getVideosQueryString,
    // which pick a filtered query only in the same case.
    if (graphSearchParams.filters != null) {
      queryParamBuilder.addParam("filters", filterDiffFormatter.format(graphSearchParams.filters));
    }
    return queryParamBuilder.build();
  }

  @Override
  protected final FeedHomeStories parseFeedStories(FetchFeedParams params, JsonParser responseParser)
      throws IOException {
    GraphSearchFeedTypeValueParams graphSearchParams = (GraphSearchFeedTypeValueParams) params.getFeedType()
        .getTypeValueParams();
    // This must agree with getQueryString. Both branch on isVideoSearch first and then on filters,
    // so the parsed type matches the query that was sent.
    return graphSearchParams.isVideoSearch ?
        parseSearchVideos(graphSearchParams, responseParser) :
        parseSearchPosts(graphSearchParams, responseParser);
  }

  private FeedHomeStories parseSearchPosts(
      GraphSearchFeedTypeValueParams graphSearchParams,
      JsonParser responseParser) throws IOException {
    // If there are no filter diffs, parse the simple non-filtering result structure separate
    // from the structure used for filter queries.
    if (graphSearchParams.filters == null) {
      // Unfiltered post searches parse into PostSearchResultModel. All four parse paths pass the
      // same "graphQLGraphSearchQuery" name to parseModel.
      FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel postSearchResult =
          protocolHelper.parseModel(responseParser,
              FetchGraphSearchFeedDataGraphQLModels.getPostSearchResultType(),
              "graphQLGraphSearchQuery");
      return storiesConverter.convertPostSearchResult(postSearchResult);
    } else {
      // With filters, the response has a different shape, so it is parsed as the
      // posts-with-filters type and converted by its own converter method.
      FetchGraphSearchFeedDataGraphQLInterfaces$FetchGraphSearchPostsWithFilters
          postSearchResultWithFilter = protocolHelper.parseModel(responseParser,
              FetchGraphSearchFeedDataGraphQLModels.getPostsWithFiltersType(),
              "graphQLGraphSearchQuery");
      return storiesConverter.convertPostsWithFilters(postSearchResultWithFilter);
    }
  }

  private FeedHomeStories parseSearchVideos(
      GraphSearchFeedTypeValueParams graphSearchParams,
      JsonParser responseParser) throws IOException {
    // If there are no filter diffs, parse the simple non-filtering result structure separate
    // from the structure used for filter queries.
    if (graphSearchParams.filters == null) {
      // For example, isVideoSearch true with null filters sends getVideoSearchQuery and parses
      // VideoSearchResultModel here.
      FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel videoSearchResult =
          protocolHelper.parseModel(responseParser,
              FetchGraphSearchFeedDataGraphQLModels.getVideoSearchResultType(),
              "graphQLGraphSearchQuery");
      return storiesConverter.convertVideoSearchResult(videoSearchResult);
    } else {
      // Filtered video searches parse into the videos-with-filters type, which
      // convertVideosWithFilters then turns into stories.
      FetchGraphSearchFeedDataGraphQLInterfaces$FetchGraphSearchVideosWithFilters
          postSearchResultWithFilter = protocolHelper.parseModel(responseParser,
              FetchGraphSearchFeedDataGraphQLModels.getVideosWithFiltersType(),
              "graphQLGraphSearchQuery");
      return storiesConverter.convertVideosWithFilters(postSearchResultWithFilter);
    }
  }

  /**
   * This is static, so the choice of query depends only on the params and never on injected state.
   */
  private static GraphQlQueryString getQueryString(FetchFeedParams params) {
    GraphSearchFeedTypeValueParams graphSearchParams = (GraphSearchFeedTypeValueParams) params.getFeedType()
        .getTypeValueParams();
    return graphSearchParams.isVideoSearch ? getVideosQueryString(graphSearchParams) :
        getPostsQueryString(graphSearchParams);
  }

  private static GraphQlQueryString getPostsQueryString(GraphSearchFeedTypeValueParams params) {
    // Null filters select the plain post query, and any non-null filters, even an empty list,
    // select the filtered one.
    return params.filters == null ?
        FetchGraphSearchFeedDataGraphQL.getPostSearchQuery() :
        FetchGraphSearchFeedDataGraphQL.getPostsWithFiltersQuery();
  }

  private static GraphQlQueryString getVideosQueryString(GraphSearchFeedTypeValueParams params) {
    // The same rule as for posts: a non-null filters value, even an empty one, selects the
    // filtered video query.
    return params.filters == null ?
        FetchGraphSearchFeedDataGraphQL.getVideoSearchQuery() :
        FetchGraphSearchFeedDataGraphQL.getVideosWithFiltersQuery();
  }
}
