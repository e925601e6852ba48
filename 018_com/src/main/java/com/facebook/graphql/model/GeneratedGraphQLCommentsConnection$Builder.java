/*
 * Gathers count, nodes and page info for a comments connection and builds a
 * GraphQLCommentsConnection from them. Callers start empty through
 * GraphQLCommentsConnection$Builder or copy an existing model via toBuilder, then use the chained
 * setters before build.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Builder for models derived from GeneratedGraphQLCommentsConnection
 */
public class GeneratedGraphQLCommentsConnection$Builder {
  public int count;
  @Nullable
  public ImmutableList<GraphQLComment> nodes;
  @Nullable
  public GraphQLPageInfo pageInfo;

  /**
   * Fails with IllegalStateException unless this is a GraphQLCommentsConnection$Builder, which the
   * casts in the setters and build rely on.
   */
  public GeneratedGraphQLCommentsConnection$Builder() {
    Preconditions.checkState(this instanceof GraphQLCommentsConnection$Builder);
  }

  public static GraphQLCommentsConnection$Builder toBuilder(GraphQLCommentsConnection model) {
    GraphQLCommentsConnection$Builder builder = new GraphQLCommentsConnection$Builder();
    builder.count = model.getCount();
    builder.nodes = model.getNodes();
    builder.pageInfo = model.getPageInfo();
    return builder;
  }

  public GraphQLCommentsConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLCommentsConnection$Builder) this;
  }

  public GraphQLCommentsConnection$Builder setNodes(@Nullable ImmutableList<GraphQLComment> nodes) {
    this.nodes = nodes;
    return (GraphQLCommentsConnection$Builder) this;
  }

  public GraphQLCommentsConnection$Builder setPageInfo(@Nullable GraphQLPageInfo pageInfo) {
    this.pageInfo = pageInfo;
    return (GraphQLCommentsConnection$Builder) this;
  }

  /**
   * A null nodes list becomes an empty list in the model. postProcess runs only if the model
   * implements Postprocessable.
   */
  public GraphQLCommentsConnection build() {
    GraphQLCommentsConnection model = new GraphQLCommentsConnection((GraphQLCommentsConnection$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
