package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLSupportedTimelineCollectionsEdge. Only GraphQLSupportedTimelineCollectionsEdge$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLSupportedTimelineCollectionsEdge$Builder {

  public GeneratedGraphQLSupportedTimelineCollectionsEdge$Builder() {
    Preconditions.checkState(this instanceof GraphQLSupportedTimelineCollectionsEdge$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLSupportedTimelineCollectionsEdge$Builder from(GraphQLSupportedTimelineCollectionsEdge model) {
    GraphQLSupportedTimelineCollectionsEdge$Builder builder = new GraphQLSupportedTimelineCollectionsEdge$Builder();

    return builder;
  }


  public GraphQLSupportedTimelineCollectionsEdge build() {
    GraphQLSupportedTimelineCollectionsEdge model = new GraphQLSupportedTimelineCollectionsEdge((GraphQLSupportedTimelineCollectionsEdge$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
