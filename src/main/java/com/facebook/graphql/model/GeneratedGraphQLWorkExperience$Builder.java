package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLWorkExperience. Only GraphQLWorkExperience$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLWorkExperience$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLWorkExperience$Builder() {
    Preconditions.checkState(this instanceof GraphQLWorkExperience$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLWorkExperience$Builder from(GraphQLWorkExperience model) {
    GraphQLWorkExperience$Builder builder = new GraphQLWorkExperience$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLWorkExperience$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLWorkExperience$Builder) this;
  }

  public GraphQLWorkExperience build() {
    GraphQLWorkExperience model = new GraphQLWorkExperience((GraphQLWorkExperience$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
