/*
 * Holds one page of reaction stories for a session: the edges, paging info and an optional welcome
 * header, all set through Jackson by the annotated serializer and deserializer. Unlike the
 * parcelable models, it has no Parcel or visitor support.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A page of reaction stories of a session, with the place tip's welcome header.
 */
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionStoriesModelDeserializer.class)
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionStoriesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchReactionGraphQLModels$ReactionStoriesModel {
  @JsonProperty("session_id")
  @Nullable
  String sessionId;
  /**
   * Starts as an empty list so that a response without edges still yields a usable list.
   */
  @JsonProperty("edges")
  @Nonnull
  ImmutableList<FetchReactionGraphQLModels$ReactionStoriesModel$EdgesModel> edges = ImmutableList.of();
  /**
   * Null when the response carries no page_info; callers must check before reading cursors from
   * it.
   */
  @JsonProperty("page_info")
  @Nullable
  GraphQLPageInfo pageInfo;
  @JsonProperty("place_tips_welcome_header")
  @Nullable
  FetchReactionGraphQLModels$PlaceTipWelcomeHeaderFragmentModel placeTipsWelcomeHeader;

  @Nullable
  public final String getSessionId() {
    return sessionId;
  }

  /**
   * Checks for null again because a deserializer can overwrite the default with null; callers can
   * iterate the result without a null check.
   */
  @Nonnull
  public final ImmutableList<FetchReactionGraphQLModels$ReactionStoriesModel$EdgesModel> getEdges() {
    return edges == null ? ImmutableList.<FetchReactionGraphQLModels$ReactionStoriesModel$EdgesModel>of() : edges;
  }

  @Nullable
  public final GraphQLPageInfo getPageInfo() {
    return pageInfo;
  }

  @Nullable
  public final FetchReactionGraphQLModels$PlaceTipWelcomeHeaderFragmentModel getPlaceTipsWelcomeHeader() {
    return placeTipsWelcomeHeader;
  }
}
