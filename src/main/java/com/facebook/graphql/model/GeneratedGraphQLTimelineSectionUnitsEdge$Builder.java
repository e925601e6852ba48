/*
 * Collects cursor, node and sortKey for GraphQLTimelineSectionUnitsEdge, starting empty or seeded
 * from an existing edge by from, and changed through chained setters. build passes the builder to
 * the model's builder constructor, then calls postProcess if the model is Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLTimelineSectionUnitsEdge. Only GraphQLTimelineSectionUnitsEdge$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLTimelineSectionUnitsEdge$Builder {
  @Nullable
  public String cursor;

  @Nullable
  public GraphQLStory node;

  @Nullable
  public String sortKey;

  public GeneratedGraphQLTimelineSectionUnitsEdge$Builder() {
    // Throws IllegalStateException unless this object is a
    // GraphQLTimelineSectionUnitsEdge$Builder, so this class cannot be created directly.
    Preconditions.checkState(this instanceof GraphQLTimelineSectionUnitsEdge$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLTimelineSectionUnitsEdge$Builder from(GraphQLTimelineSectionUnitsEdge model) {
    GraphQLTimelineSectionUnitsEdge$Builder builder = new GraphQLTimelineSectionUnitsEdge$Builder();
    builder.cursor = model.getCursor();
    builder.node = model.getNode();
    builder.sortKey = model.getSortKey();
    return builder;
  }

  public GraphQLTimelineSectionUnitsEdge$Builder setCursor(@Nullable String cursor) {
    this.cursor = cursor;
    return (GraphQLTimelineSectionUnitsEdge$Builder) this;
  }

  public GraphQLTimelineSectionUnitsEdge$Builder setNode(@Nullable GraphQLStory node) {
    this.node = node;
    return (GraphQLTimelineSectionUnitsEdge$Builder) this;
  }

  public GraphQLTimelineSectionUnitsEdge$Builder setSortKey(@Nullable String sortKey) {
    this.sortKey = sortKey;
    return (GraphQLTimelineSectionUnitsEdge$Builder) this;
  }

  public GraphQLTimelineSectionUnitsEdge build() {
    // Every field passes through unchanged, so a field left unset comes out null; later setter
    // calls on this builder do not reach the built edge.
    GraphQLTimelineSectionUnitsEdge model = new GraphQLTimelineSectionUnitsEdge((GraphQLTimelineSectionUnitsEdge$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
