package com.facebook.reaction.protocol.graphql;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * One edge of a page of reaction stories: the story and its cursor.
 */
public final class FetchReactionGraphQLModels$ReactionStoriesModel$EdgesModel {
  @JsonProperty("cursor")
  @Nullable
  String cursor;
  @JsonProperty("node")
  @Nullable
  FetchReactionGraphQLModels$ReactionStoryFragmentModel node;

  @Nullable
  public final String getCursor() {
    return cursor;
  }

  @Nullable
  public final FetchReactionGraphQLModels$ReactionStoryFragmentModel getNode() {
    return node;
  }
}
