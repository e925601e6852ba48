package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLVideoList. Only GraphQLVideoList$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLVideoList$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLVideoList$Builder() {
    Preconditions.checkState(this instanceof GraphQLVideoList$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLVideoList$Builder from(GraphQLVideoList model) {
    GraphQLVideoList$Builder builder = new GraphQLVideoList$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLVideoList$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLVideoList$Builder) this;
  }

  public GraphQLVideoList build() {
    GraphQLVideoList model = new GraphQLVideoList((GraphQLVideoList$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
