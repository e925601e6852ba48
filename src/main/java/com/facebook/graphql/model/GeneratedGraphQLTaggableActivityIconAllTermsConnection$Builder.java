/*
 * Mutable holder for the connection's list of terms: from copies a model's list reference in,
 * setNodes replaces it, and build passes the builder to the model's builder constructor. The list
 * is a Guava ImmutableList, so sharing it between builder and model cannot let either change the
 * list itself.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLTaggableActivityIconAllTermsConnection. Only GraphQLTaggableActivityIconAllTermsConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLTaggableActivityIconAllTermsConnection$Builder {
  /**
   * Public so the model's builder constructor can read it; may be left null.
   */
  @Nullable
  public ImmutableList<GraphQLTaggableActivityIconTerm> nodes;

  public GeneratedGraphQLTaggableActivityIconAllTermsConnection$Builder() {
    // Throws IllegalStateException unless this object is that subclass.
    Preconditions.checkState(this instanceof GraphQLTaggableActivityIconAllTermsConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLTaggableActivityIconAllTermsConnection$Builder from(GraphQLTaggableActivityIconAllTermsConnection model) {
    GraphQLTaggableActivityIconAllTermsConnection$Builder builder = new GraphQLTaggableActivityIconAllTermsConnection$Builder();
    builder.nodes = model.getNodes();
    return builder;
  }

  public GraphQLTaggableActivityIconAllTermsConnection$Builder setNodes(@Nullable ImmutableList<GraphQLTaggableActivityIconTerm> nodes) {
    this.nodes = nodes;
    return (GraphQLTaggableActivityIconAllTermsConnection$Builder) this;
  }

  public GraphQLTaggableActivityIconAllTermsConnection build() {
    GraphQLTaggableActivityIconAllTermsConnection model = new GraphQLTaggableActivityIconAllTermsConnection((GraphQLTaggableActivityIconAllTermsConnection$Builder) this);
    // postProcess runs only for models implementing Postprocessable, after nodes is in place.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
