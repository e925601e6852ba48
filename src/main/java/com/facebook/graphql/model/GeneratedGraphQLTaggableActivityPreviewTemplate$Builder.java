/*
 * Collects a template string and a token list for GraphQLTaggableActivityPreviewTemplate. The
 * builder starts empty or is seeded from an existing model by from, and chained setters change it.
 * build hands the builder to the model's builder constructor, which reads both fields, and then
 * runs postProcess when the resulting model is Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLTaggableActivityPreviewTemplate. Only GraphQLTaggableActivityPreviewTemplate$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLTaggableActivityPreviewTemplate$Builder {
  @Nullable
  public String templateString;

  @Nullable
  public ImmutableList<GraphQLActivityTemplateToken> templateTokens;

  public GeneratedGraphQLTaggableActivityPreviewTemplate$Builder() {
    // Throws IllegalStateException for any direct instance of this class, since only a
    // GraphQLTaggableActivityPreviewTemplate$Builder passes the check.
    Preconditions.checkState(this instanceof GraphQLTaggableActivityPreviewTemplate$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLTaggableActivityPreviewTemplate$Builder from(GraphQLTaggableActivityPreviewTemplate model) {
    GraphQLTaggableActivityPreviewTemplate$Builder builder = new GraphQLTaggableActivityPreviewTemplate$Builder();
    builder.templateString = model.getTemplateString();
    builder.templateTokens = model.getTemplateTokens();
    return builder;
  }

  public GraphQLTaggableActivityPreviewTemplate$Builder setTemplateString(@Nullable String templateString) {
    this.templateString = templateString;
    return (GraphQLTaggableActivityPreviewTemplate$Builder) this;
  }

  public GraphQLTaggableActivityPreviewTemplate$Builder setTemplateTokens(@Nullable ImmutableList<GraphQLActivityTemplateToken> templateTokens) {
    this.templateTokens = templateTokens;
    return (GraphQLTaggableActivityPreviewTemplate$Builder) this;
  }

  public GraphQLTaggableActivityPreviewTemplate build() {
    // The model copies the field references, so setters called on this builder afterwards leave
    // the built model unchanged; a null token list becomes an empty list there.
    GraphQLTaggableActivityPreviewTemplate model = new GraphQLTaggableActivityPreviewTemplate((GraphQLTaggableActivityPreviewTemplate$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
