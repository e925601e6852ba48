/*
 * Builds and parses one GraphQL graph search result request. Its parameters are the query text, a
 * count, a profile picture size read from resources, image size, media type, an optional after
 * cursor and optional formatted filter diffs. Every request uses the same search result query
 * string, and the step that creates it rejects params with both a cursor and filter diffs. The
 * response is parsed directly into GraphQLGraphSearchQuery.
 */
package com.facebook.search.protocol;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLGraphSearchQuery;
import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.graphql.util.GraphQLImageHelper;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.facebook.search.filters.FilterDiff;
import com.facebook.search.filters.FilterDiffGraphQLCallFormatter;
import com.facebook.search.protocol.feedstory.FetchGraphSearchResultDataGraphQL;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.fasterxml.jackson.core.JsonParser;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.io.IOException;

import javax.inject.Inject;

public class FetchGraphSearchResultDataMethod
    extends AbstractPersistedGraphQlApiMethod<FetchGraphSearchResultDataParams,
    GraphQLGraphSearchQuery> {

  /**
   * Resources supplies the thumbnail dimension, and the image helper supplies image size and media
   * type, in buildQueryParams.
   */
  private final Resources resources;
  private final FilterDiffGraphQLCallFormatter filterDiffFormatter;
  private final GraphQLImageHelper imageHelper;

  public static FetchGraphSearchResultDataMethod getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * Arguments are positional and must follow the constructor order: protocol helper,
   * persisted-query switch, resources, formatter, image helper.
   */
  private static FetchGraphSearchResultDataMethod createInstance(InjectorLike injector) {
    return new FetchGraphSearchResultDataMethod(
        GraphQLProtocolHelper.getInstance(injector),
        GraphQlDisablePersistedQuery.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector),
        FilterDiffGraphQLCallFormatter.getInstance(injector),
        GraphQLImageHelper.getInstance(injector));
  }
  /**
   * params and response are ignored; the result depends only on the parser.
   */
  @Override
  public final GraphQLGraphSearchQuery parseResponse(FetchGraphSearchResultDataParams params, ApiResponse response,
      JsonParser responseParser) throws IOException {
    return parseResult(responseParser);
  }

  @Override
  public final int getParseDepth(FetchGraphSearchResultDataParams params) {
    return 1;
  }

  @Override
  public final GraphQlQueryString createQueryString(FetchGraphSearchResultDataParams params) {
    return getQueryString(params);
  }

  @Override
  public final GraphQlQueryParamSet createQueryParams(FetchGraphSearchResultDataParams params) {
    return buildQueryParams(params);
  }

  @Inject
  public FetchGraphSearchResultDataMethod(
      GraphQLProtocolHelper graphQLProtocolHelper,
      GraphQlDisablePersistedQuery graphQlDisablePersistedQuery,
      Resources resources,
      FilterDiffGraphQLCallFormatter filterDiffFormatter,
      GraphQLImageHelper imageHelper) {
    super(graphQLProtocolHelper, graphQlDisablePersistedQuery);
    this.resources = resources;
    this.filterDiffFormatter = filterDiffFormatter;
    this.imageHelper = imageHelper;
  }

  private GraphQlQueryParamSet buildQueryParams(FetchGraphSearchResultDataParams params) {
    // The dimension is read in pixels for the current device, so the same request can carry
    // different sizes on different screens.
    int profilePicSize = resources.getDimensionPixelSize(
        R.dimen.fbui_content_view_tw3l_thumbnail_width_height);

    // All values are sent as strings; a count of 20 becomes "20".
    GraphQlQueryParamSet queryParams = new GraphQlQueryParamSet()
        .set("query", params.getQuery())
        .set("count", String.valueOf(params.getCount()))
        .set("profile_picture_size", String.valueOf(profilePicSize))
        .set("image_size", imageHelper.getImageSize())
        .set("media_type", imageHelper.getMediaType());

    // Only send the after cursor when one is set.
    if (!Strings.isNullOrEmpty(params.getAfterCursor())) {
      // Null and empty cursors are both omitted.
      queryParams.set("after", params.getAfterCursor());
    }

    // If filters have been added to the request, add them.
    ImmutableList<FilterDiff> filterDiffs = params.getFilterDiffs();
    // An empty list is still non-null, so it is formatted and sent.
    if (filterDiffs != null) {
      queryParams.set("filters", filterDiffFormatter.format(filterDiffs));
    }

    return queryParams;
  }

  private static GraphQlQueryString getQueryString(FetchGraphSearchResultDataParams params) {
    // checkState throws IllegalStateException when both are non-null. An empty-string cursor
    // counts as set here, although buildQueryParams would not send it.
    Preconditions.checkState(params.getAfterCursor() == null || params.getFilterDiffs() == null,
        "Only one of after cursor and filter diffs may be set!");
    return FetchGraphSearchResultDataGraphQL.getSearchResultQuery();
  }

  private GraphQLGraphSearchQuery parseResult(JsonParser responseParser) throws IOException {
    // parseModel is given the same "graphQLGraphSearchQuery" name that the feed fetch method uses.
    return protocolHelper.parseModel(responseParser, GraphQLGraphSearchQuery.class,
        "graphQLGraphSearchQuery");
  }
}
