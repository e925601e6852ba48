package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPageProduct. Only GraphQLPageProduct$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPageProduct$Builder {
  @Nullable
  public String id;

  @Nullable
  public String name;

  public GeneratedGraphQLPageProduct$Builder() {
    Preconditions.checkState(this instanceof GraphQLPageProduct$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPageProduct$Builder from(GraphQLPageProduct model) {
    GraphQLPageProduct$Builder builder = new GraphQLPageProduct$Builder();
    builder.id = model.getId();
    builder.name = model.getName();
    return builder;
  }

  public GraphQLPageProduct$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLPageProduct$Builder) this;
  }

  public GraphQLPageProduct$Builder setName(@Nullable String name) {
    this.name = name;
    return (GraphQLPageProduct$Builder) this;
  }

  public GraphQLPageProduct build() {
    GraphQLPageProduct model = new GraphQLPageProduct((GraphQLPageProduct$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
