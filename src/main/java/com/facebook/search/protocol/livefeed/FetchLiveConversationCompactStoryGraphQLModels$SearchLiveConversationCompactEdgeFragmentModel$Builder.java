/*
 * Gathers a list of edge models and a page-info model and builds a
 * SearchLiveConversationCompactEdgeFragmentModel from them. Each setter returns the builder for
 * chaining, and either value may stay null.
 */
package com.facebook.search.protocol.livefeed;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$Builder {
  @Nullable
  public ImmutableList<FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel> edges;
  @Nullable
  public CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;

  /**
   * Keeps the list reference itself; being an ImmutableList it cannot be changed after it reaches
   * the model.
   */
  public FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$Builder setEdges(@Nullable ImmutableList<FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel> edges) {
    this.edges = edges;
    return this;
  }

  public FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$Builder setPageInfo(@Nullable CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo) {
    this.pageInfo = pageInfo;
    return this;
  }

  /**
   * The model copies both references at build time, so the page-info object is shared with this
   * builder rather than copied.
   */
  public FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel build() {
    return new FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel(this);
  }
}
