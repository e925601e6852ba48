/*
 * Gathers count, nodes and pageInfo for a GraphQLViewerVisitsConnection. from copies them out of
 * an existing model, and each setter changes one field and returns the same builder so calls can
 * be chained. build passes the builder to the model's builder constructor, then runs postProcess
 * if the model implements Postprocessable. The constructor throws IllegalStateException for any
 * instance that is not the GraphQLViewerVisitsConnection$Builder subclass.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLViewerVisitsConnection. Only GraphQLViewerVisitsConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLViewerVisitsConnection$Builder {
  public int count;

  /**
   * Left null is allowed; the model's builder constructor turns a null list into an empty one.
   */
  @Nullable
  public ImmutableList<GraphQLUser> nodes;

  @Nullable
  public GraphQLPageInfo pageInfo;

  public GeneratedGraphQLViewerVisitsConnection$Builder() {
    Preconditions.checkState(this instanceof GraphQLViewerVisitsConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLViewerVisitsConnection$Builder from(GraphQLViewerVisitsConnection model) {
    GraphQLViewerVisitsConnection$Builder builder = new GraphQLViewerVisitsConnection$Builder();
    builder.count = model.getCount();
    builder.nodes = model.getNodes();
    builder.pageInfo = model.getPageInfo();
    return builder;
  }

  public GraphQLViewerVisitsConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLViewerVisitsConnection$Builder) this;
  }

  public GraphQLViewerVisitsConnection$Builder setNodes(@Nullable ImmutableList<GraphQLUser> nodes) {
    this.nodes = nodes;
    return (GraphQLViewerVisitsConnection$Builder) this;
  }

  public GraphQLViewerVisitsConnection$Builder setPageInfo(@Nullable GraphQLPageInfo pageInfo) {
    this.pageInfo = pageInfo;
    return (GraphQLViewerVisitsConnection$Builder) this;
  }

  public GraphQLViewerVisitsConnection build() {
    // postProcess runs only after the constructor has copied in every field.
    GraphQLViewerVisitsConnection model = new GraphQLViewerVisitsConnection((GraphQLViewerVisitsConnection$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
