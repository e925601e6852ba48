package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLWorkProjectExperience. Only GraphQLWorkProjectExperience$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLWorkProjectExperience$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLWorkProjectExperience$Builder() {
    Preconditions.checkState(this instanceof GraphQLWorkProjectExperience$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLWorkProjectExperience$Builder from(GraphQLWorkProjectExperience model) {
    GraphQLWorkProjectExperience$Builder builder = new GraphQLWorkProjectExperience$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLWorkProjectExperience$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLWorkProjectExperience$Builder) this;
  }

  public GraphQLWorkProjectExperience build() {
    GraphQLWorkProjectExperience model = new GraphQLWorkProjectExperience((GraphQLWorkProjectExperience$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
