package com.facebook.pages.common.protocol.graphql;

import com.facebook.graphql.model.GraphQLUser;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The answer of FetchNewLikesQuery: the admined page's name and its most recent likers.
 */
public final class FetchNewLikesGraphQLModels$FetchNewLikesQueryModel {
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("page_likers")
  @Nullable
  PageLikers pageLikers;

  @Nullable
  public final String getName() {
    return name;
  }

  /** The number of the page's likers, 0 when the answer held none. */
  public final int getLikersCount() {
    return pageLikers == null ? 0 : pageLikers.count;
  }

  @Nonnull
  public final ImmutableList<GraphQLUser> getLikers() {
    return pageLikers == null || pageLikers.nodes == null
        ? ImmutableList.<GraphQLUser>of()
        : pageLikers.nodes;
  }

  /** The page_likers connection: its count and the likers returned. */
  static final class PageLikers {
    @JsonProperty("count")
    int count;
    @JsonProperty("nodes")
    @Nullable
    ImmutableList<GraphQLUser> nodes;
  }
}
