package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;

import javax.annotation.Nullable;

/**
 * Builds a {@link GraphQLComment}; the fields and setters are the generated builder's.
 */
public class GraphQLComment$Builder extends GeneratedGraphQLComment$Builder {
  @Nullable GraphQLFeedOptimisticPublishState publishState;

  public GraphQLComment$Builder() {
  }

  /**
   * The posting state of a comment made on this device (see GraphQLComment#getPublishState).
   */
  public GraphQLComment$Builder setPublishState(
      @Nullable GraphQLFeedOptimisticPublishState publishState) {
    this.publishState = publishState;
    return this;
  }
}
