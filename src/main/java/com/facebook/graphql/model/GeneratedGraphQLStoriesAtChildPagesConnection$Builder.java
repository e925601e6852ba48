/*
 * Holds a count, a story list and page info for GraphQLStoriesAtChildPagesConnection. from seeds
 * the builder with an existing model's values, the setters replace single fields, and build
 * creates the model.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLStoriesAtChildPagesConnection. Only GraphQLStoriesAtChildPagesConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLStoriesAtChildPagesConnection$Builder {
  public int count;

  /**
   * May remain null; the model constructor that takes this builder turns null into an empty list.
   */
  @Nullable
  public ImmutableList<GraphQLStory> nodes;

  @Nullable
  public GraphQLPageInfo pageInfo;

  public GeneratedGraphQLStoriesAtChildPagesConnection$Builder() {
    // Throws IllegalStateException unless the object is a
    // GraphQLStoriesAtChildPagesConnection$Builder, which is what makes the casts to that type in
    // the setters and build hold.
    Preconditions.checkState(this instanceof GraphQLStoriesAtChildPagesConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLStoriesAtChildPagesConnection$Builder from(GraphQLStoriesAtChildPagesConnection model) {
    GraphQLStoriesAtChildPagesConnection$Builder builder = new GraphQLStoriesAtChildPagesConnection$Builder();
    builder.count = model.getCount();
    // The list instance is reused rather than copied; because ImmutableList cannot be modified,
    // sharing it is harmless.
    builder.nodes = model.getNodes();
    builder.pageInfo = model.getPageInfo();
    return builder;
  }

  public GraphQLStoriesAtChildPagesConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLStoriesAtChildPagesConnection$Builder) this;
  }

  public GraphQLStoriesAtChildPagesConnection$Builder setNodes(@Nullable ImmutableList<GraphQLStory> nodes) {
    this.nodes = nodes;
    return (GraphQLStoriesAtChildPagesConnection$Builder) this;
  }

  public GraphQLStoriesAtChildPagesConnection$Builder setPageInfo(@Nullable GraphQLPageInfo pageInfo) {
    this.pageInfo = pageInfo;
    return (GraphQLStoriesAtChildPagesConnection$Builder) this;
  }

  public GraphQLStoriesAtChildPagesConnection build() {
    GraphQLStoriesAtChildPagesConnection model = new GraphQLStoriesAtChildPagesConnection((GraphQLStoriesAtChildPagesConnection$Builder) this);
    // postProcess is called only when the concrete model implements Postprocessable, once every
    // builder field has been copied in.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
