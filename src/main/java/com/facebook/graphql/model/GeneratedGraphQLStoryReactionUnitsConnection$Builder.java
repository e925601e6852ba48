package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLStoryReactionUnitsConnection. Only GraphQLStoryReactionUnitsConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLStoryReactionUnitsConnection$Builder {
  public int count;

  public GeneratedGraphQLStoryReactionUnitsConnection$Builder() {
    Preconditions.checkState(this instanceof GraphQLStoryReactionUnitsConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLStoryReactionUnitsConnection$Builder from(GraphQLStoryReactionUnitsConnection model) {
    GraphQLStoryReactionUnitsConnection$Builder builder = new GraphQLStoryReactionUnitsConnection$Builder();
    builder.count = model.getCount();
    return builder;
  }

  public GraphQLStoryReactionUnitsConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLStoryReactionUnitsConnection$Builder) this;
  }

  public GraphQLStoryReactionUnitsConnection build() {
    GraphQLStoryReactionUnitsConnection model = new GraphQLStoryReactionUnitsConnection((GraphQLStoryReactionUnitsConnection$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
