package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLGraphSearchSnippet. Only GraphQLGraphSearchSnippet$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLGraphSearchSnippet$Builder {
  @Nullable
  public GraphQLTextWithEntities sentence;

  public GeneratedGraphQLGraphSearchSnippet$Builder() {
    Preconditions.checkState(this instanceof GraphQLGraphSearchSnippet$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLGraphSearchSnippet$Builder from(GraphQLGraphSearchSnippet model) {
    GraphQLGraphSearchSnippet$Builder builder = new GraphQLGraphSearchSnippet$Builder();
    builder.sentence = model.getSentence();
    return builder;
  }

  public GraphQLGraphSearchSnippet$Builder setSentence(@Nullable GraphQLTextWithEntities sentence) {
    this.sentence = sentence;
    return (GraphQLGraphSearchSnippet$Builder) this;
  }

  public GraphQLGraphSearchSnippet build() {
    GraphQLGraphSearchSnippet model = new GraphQLGraphSearchSnippet((GraphQLGraphSearchSnippet$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
