/*
 * Collects an edge list and page info for GraphQLTimelineSectionUnitsConnection. The builder
 * starts empty or from an existing model via from, and chained setters change it. build passes
 * this builder to the model's builder constructor, then calls postProcess when the model is
 * Postprocessable, before returning it.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLTimelineSectionUnitsConnection. Only GraphQLTimelineSectionUnitsConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLTimelineSectionUnitsConnection$Builder {
  @Nullable
  public ImmutableList<GraphQLTimelineSectionUnitsEdge> edges;

  @Nullable
  public GraphQLPageInfo pageInfo;

  public GeneratedGraphQLTimelineSectionUnitsConnection$Builder() {
    // Throws IllegalStateException unless this object is a
    // GraphQLTimelineSectionUnitsConnection$Builder, so direct instances of this class cannot be
    // made.
    Preconditions.checkState(this instanceof GraphQLTimelineSectionUnitsConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLTimelineSectionUnitsConnection$Builder from(GraphQLTimelineSectionUnitsConnection model) {
    GraphQLTimelineSectionUnitsConnection$Builder builder = new GraphQLTimelineSectionUnitsConnection$Builder();
    builder.edges = model.getEdges();
    builder.pageInfo = model.getPageInfo();
    return builder;
  }

  public GraphQLTimelineSectionUnitsConnection$Builder setEdges(@Nullable ImmutableList<GraphQLTimelineSectionUnitsEdge> edges) {
    this.edges = edges;
    return (GraphQLTimelineSectionUnitsConnection$Builder) this;
  }

  public GraphQLTimelineSectionUnitsConnection$Builder setPageInfo(@Nullable GraphQLPageInfo pageInfo) {
    this.pageInfo = pageInfo;
    return (GraphQLTimelineSectionUnitsConnection$Builder) this;
  }

  public GraphQLTimelineSectionUnitsConnection build() {
    // For example, setEdges(null) then build gives a model whose edge list is empty rather than
    // null, while a null pageInfo stays null.
    GraphQLTimelineSectionUnitsConnection model = new GraphQLTimelineSectionUnitsConnection((GraphQLTimelineSectionUnitsConnection$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
