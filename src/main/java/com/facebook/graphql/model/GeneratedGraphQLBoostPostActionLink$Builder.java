package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLBoostPostActionLink. Only GraphQLBoostPostActionLink$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLBoostPostActionLink$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLBoostPostActionLink$Builder() {
    Preconditions.checkState(this instanceof GraphQLBoostPostActionLink$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLBoostPostActionLink$Builder from(GraphQLBoostPostActionLink model) {
    GraphQLBoostPostActionLink$Builder builder = new GraphQLBoostPostActionLink$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLBoostPostActionLink$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLBoostPostActionLink$Builder) this;
  }

  public GraphQLBoostPostActionLink build() {
    GraphQLBoostPostActionLink model = new GraphQLBoostPostActionLink((GraphQLBoostPostActionLink$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
