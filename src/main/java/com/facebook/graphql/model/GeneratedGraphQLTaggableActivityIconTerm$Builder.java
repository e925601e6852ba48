package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLTaggableActivityIconTerm. Only GraphQLTaggableActivityIconTerm$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLTaggableActivityIconTerm$Builder {
  @Nullable
  public String text;

  public GeneratedGraphQLTaggableActivityIconTerm$Builder() {
    Preconditions.checkState(this instanceof GraphQLTaggableActivityIconTerm$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLTaggableActivityIconTerm$Builder from(GraphQLTaggableActivityIconTerm model) {
    GraphQLTaggableActivityIconTerm$Builder builder = new GraphQLTaggableActivityIconTerm$Builder();
    builder.text = model.getText();
    return builder;
  }

  public GraphQLTaggableActivityIconTerm$Builder setText(@Nullable String text) {
    this.text = text;
    return (GraphQLTaggableActivityIconTerm$Builder) this;
  }

  public GraphQLTaggableActivityIconTerm build() {
    GraphQLTaggableActivityIconTerm model = new GraphQLTaggableActivityIconTerm((GraphQLTaggableActivityIconTerm$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
