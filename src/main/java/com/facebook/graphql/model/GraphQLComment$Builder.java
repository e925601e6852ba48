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

  /** A builder holding the comment's fields. */
  public static GraphQLComment$Builder from(GraphQLComment comment) {
    return toBuilder(comment);
  }

  /**
   * The posting state of a comment made on this device (see GraphQLComment#getPublishState).
   */
  public GraphQLComment$Builder setPublishState(
      @Nullable GraphQLFeedOptimisticPublishState publishState) {
    this.publishState = publishState;
    return this;
  }

  /**
   * Drops what only the local preview of a comment carries: the temporary id it was shown under.
   */
  public GraphQLComment$Builder clearPreviewData() {
    setId(null);
    return this;
  }

  /**
   * Drops what only a comment being posted carries: its posting state.
   */
  public GraphQLComment$Builder clearPendingData() {
    this.publishState = null;
    return this;
  }
}
