package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLSearchSuggestionUnit. Only GraphQLSearchSuggestionUnit$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLSearchSuggestionUnit$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLSearchSuggestionUnit$Builder() {
    Preconditions.checkState(this instanceof GraphQLSearchSuggestionUnit$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLSearchSuggestionUnit$Builder from(GraphQLSearchSuggestionUnit model) {
    GraphQLSearchSuggestionUnit$Builder builder = new GraphQLSearchSuggestionUnit$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLSearchSuggestionUnit$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLSearchSuggestionUnit$Builder) this;
  }

  public GraphQLSearchSuggestionUnit build() {
    GraphQLSearchSuggestionUnit model = new GraphQLSearchSuggestionUnit((GraphQLSearchSuggestionUnit$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
