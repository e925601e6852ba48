package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLHashtag. Only GraphQLHashtag$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLHashtag$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLHashtag$Builder() {
    Preconditions.checkState(this instanceof GraphQLHashtag$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLHashtag$Builder from(GraphQLHashtag model) {
    GraphQLHashtag$Builder builder = new GraphQLHashtag$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLHashtag$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLHashtag$Builder) this;
  }

  public GraphQLHashtag build() {
    GraphQLHashtag model = new GraphQLHashtag((GraphQLHashtag$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
