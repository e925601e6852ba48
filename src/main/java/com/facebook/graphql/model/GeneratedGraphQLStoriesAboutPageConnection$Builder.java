/*
 * Gathers a count, a story list and page info for GraphQLStoriesAboutPageConnection. from copies
 * an existing model so that one field can be changed before build produces a new model.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLStoriesAboutPageConnection. Only GraphQLStoriesAboutPageConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLStoriesAboutPageConnection$Builder {
  public int count;

  /**
   * May stay null, because the model's builder constructor substitutes an empty list.
   */
  @Nullable
  public ImmutableList<GraphQLStory> nodes;

  @Nullable
  public GraphQLPageInfo pageInfo;

  public GeneratedGraphQLStoriesAboutPageConnection$Builder() {
    // Throws IllegalStateException unless the runtime class is
    // GraphQLStoriesAboutPageConnection$Builder or one of its subclasses, which keeps the setter
    // and build casts from failing.
    Preconditions.checkState(this instanceof GraphQLStoriesAboutPageConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLStoriesAboutPageConnection$Builder from(GraphQLStoriesAboutPageConnection model) {
    GraphQLStoriesAboutPageConnection$Builder builder = new GraphQLStoriesAboutPageConnection$Builder();
    builder.count = model.getCount();
    // The same ImmutableList instance is handed over; being immutable, it cannot be altered
    // through either holder.
    builder.nodes = model.getNodes();
    builder.pageInfo = model.getPageInfo();
    return builder;
  }

  public GraphQLStoriesAboutPageConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLStoriesAboutPageConnection$Builder) this;
  }

  public GraphQLStoriesAboutPageConnection$Builder setNodes(@Nullable ImmutableList<GraphQLStory> nodes) {
    this.nodes = nodes;
    return (GraphQLStoriesAboutPageConnection$Builder) this;
  }

  public GraphQLStoriesAboutPageConnection$Builder setPageInfo(@Nullable GraphQLPageInfo pageInfo) {
    this.pageInfo = pageInfo;
    return (GraphQLStoriesAboutPageConnection$Builder) this;
  }

  public GraphQLStoriesAboutPageConnection build() {
    GraphQLStoriesAboutPageConnection model = new GraphQLStoriesAboutPageConnection((GraphQLStoriesAboutPageConnection$Builder) this);
    // postProcess runs only if the concrete model implements Postprocessable, after all three
    // fields are in place.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
