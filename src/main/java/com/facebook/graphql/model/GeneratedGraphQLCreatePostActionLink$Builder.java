package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLCreatePostActionLink. Only GraphQLCreatePostActionLink$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLCreatePostActionLink$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLCreatePostActionLink$Builder() {
    Preconditions.checkState(this instanceof GraphQLCreatePostActionLink$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLCreatePostActionLink$Builder from(GraphQLCreatePostActionLink model) {
    GraphQLCreatePostActionLink$Builder builder = new GraphQLCreatePostActionLink$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLCreatePostActionLink$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLCreatePostActionLink$Builder) this;
  }

  public GraphQLCreatePostActionLink build() {
    GraphQLCreatePostActionLink model = new GraphQLCreatePostActionLink((GraphQLCreatePostActionLink$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
