package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLAudienceInfo. Only GraphQLAudienceInfo$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLAudienceInfo$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLAudienceInfo$Builder() {
    Preconditions.checkState(this instanceof GraphQLAudienceInfo$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLAudienceInfo$Builder from(GraphQLAudienceInfo model) {
    GraphQLAudienceInfo$Builder builder = new GraphQLAudienceInfo$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLAudienceInfo$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLAudienceInfo$Builder) this;
  }

  public GraphQLAudienceInfo build() {
    GraphQLAudienceInfo model = new GraphQLAudienceInfo((GraphQLAudienceInfo$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
