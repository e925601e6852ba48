package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLTVSource. Only GraphQLTVSource$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLTVSource$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLTVSource$Builder() {
    Preconditions.checkState(this instanceof GraphQLTVSource$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLTVSource$Builder from(GraphQLTVSource model) {
    GraphQLTVSource$Builder builder = new GraphQLTVSource$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLTVSource$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLTVSource$Builder) this;
  }

  public GraphQLTVSource build() {
    GraphQLTVSource model = new GraphQLTVSource((GraphQLTVSource$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
