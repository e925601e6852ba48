package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLTaggableActivity. Only GraphQLTaggableActivity$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLTaggableActivity$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLTaggableActivity$Builder() {
    Preconditions.checkState(this instanceof GraphQLTaggableActivity$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLTaggableActivity$Builder from(GraphQLTaggableActivity model) {
    GraphQLTaggableActivity$Builder builder = new GraphQLTaggableActivity$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLTaggableActivity$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLTaggableActivity$Builder) this;
  }

  public GraphQLTaggableActivity build() {
    GraphQLTaggableActivity model = new GraphQLTaggableActivity((GraphQLTaggableActivity$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
