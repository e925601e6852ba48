package com.facebook.feed.protocol;

import com.facebook.api.feed.FetchFeedParams;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;
import com.facebook.graphql.model.FeedHomeStories;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.FeedUnitEdge;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.util.GraphQLImageHelper;
import com.facebook.perf.StartupPerfLogger;
import com.facebook.photos.data.protocol.SizeAwareImageUtil;
import com.facebook.story.GraphQLStoryHelper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * A fetch of a feed whose query reads NewsFeedEdge units (the news feed queries of
 * FetchNewsFeedGraphQL): its variables, and its edges, each a feed unit read as the model class of
 * its __type__, with the page info.
 */
abstract class NewsFeedEdgeFetchMethod extends FetchFeedMethod {
  private static final String MODEL_PACKAGE = "com.facebook.graphql.model";

  protected final GraphQLStoryHelper storyHelper;
  protected final GraphQLImageHelper imageHelper;
  protected final SizeAwareImageUtil sizeAwareImageUtil;
  protected final ObjectMapper objectMapper;

  NewsFeedEdgeFetchMethod(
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
        clock, monotonicClock);
    this.storyHelper = storyHelper;
    this.imageHelper = imageHelper;
    this.sizeAwareImageUtil = sizeAwareImageUtil;
    this.objectMapper = objectMapper;
  }

  /**
   * The variables every feed of NewsFeedEdge units takes: images, stories, the page size and the
   * cursors.
   */
  protected GraphQlFetchFeedQueryParamBuilder newParamBuilder(FetchFeedParams params) {
    return new GraphQlFetchFeedQueryParamBuilder(storyHelper, imageHelper, sizeAwareImageUtil)
        .addDefaultParams()
        .addCursorParams(params, "before_home_story_param", "after_home_story_param")
        .addStoryParams()
        .addImageParams()
        .addSizeAwareImageParams()
        .addParam("first_home_story_param", String.valueOf(params.getCount()));
  }

  /**
   * The connection of the answer that holds the edges.
   */
  protected abstract String getConnectionName();

  @Override
  protected FeedHomeStories parseFeedStories(FetchFeedParams params, JsonParser responseParser)
      throws IOException {
    JsonNode root = protocolHelper.parseModel(responseParser, JsonNode.class, "viewer");
    JsonNode connection = root == null ? null : root.path(getConnectionName());
    ImmutableList.Builder<FeedUnitEdge> edges = ImmutableList.builder();
    GraphQLPageInfo pageInfo = null;
    if (connection != null && connection.isObject()) {
      for (JsonNode edge : connection.path("edges")) {
        FeedUnit unit = readFeedUnit(edge.path("node"));
        if (unit != null) {
          edges.add(new FeedUnitEdge(
              unit,
              textOrNull(edge, "deduplication_key"),
              textOrNull(edge, "sort_key"),
              textOrNull(edge, "cursor")));
        }
      }
      JsonNode pageInfoNode = connection.get("page_info");
      if (pageInfoNode != null && pageInfoNode.isObject()) {
        pageInfo = objectMapper.treeToValue(pageInfoNode, GraphQLPageInfo.class);
      }
    }
    return new FeedHomeStories(edges.build(), pageInfo);
  }

  /**
   * Reads a unit as the feed unit model class named for its type (a Story as GraphQLStory); a
   * unit of a type that no feed unit model class has is skipped.
   */
  @Nullable
  private FeedUnit readFeedUnit(JsonNode node) throws IOException {
    String typeName = node.path("__type__").path("name").asText(null);
    if (typeName == null) {
      return null;
    }
    Class<?> unitClass;
    try {
      unitClass = Class.forName(MODEL_PACKAGE + ".GraphQL" + typeName);
    } catch (ClassNotFoundException e) {
      return null;
    }
    if (!FeedUnit.class.isAssignableFrom(unitClass)) {
      return null;
    }
    return (FeedUnit) objectMapper.treeToValue(node, unitClass);
  }

  @Nullable
  private static String textOrNull(JsonNode node, String field) {
    JsonNode value = node.get(field);
    return value == null || value.isNull() ? null : value.asText();
  }
}
