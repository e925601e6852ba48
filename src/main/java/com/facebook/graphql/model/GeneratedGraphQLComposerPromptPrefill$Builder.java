package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLComposerPromptPrefill. Only GraphQLComposerPromptPrefill$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLComposerPromptPrefill$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLComposerPromptPrefill$Builder() {
    Preconditions.checkState(this instanceof GraphQLComposerPromptPrefill$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLComposerPromptPrefill$Builder from(GraphQLComposerPromptPrefill model) {
    GraphQLComposerPromptPrefill$Builder builder = new GraphQLComposerPromptPrefill$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLComposerPromptPrefill$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLComposerPromptPrefill$Builder) this;
  }

  public GraphQLComposerPromptPrefill build() {
    GraphQLComposerPromptPrefill model = new GraphQLComposerPromptPrefill((GraphQLComposerPromptPrefill$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
