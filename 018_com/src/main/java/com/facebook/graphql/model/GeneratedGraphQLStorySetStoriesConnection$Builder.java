/*
 * Builds a story set stories connection from a count, a list of stories and page info. A caller
 * either starts from 0 and nulls or copies an existing connection with fromConnection. build then
 * hands the builder to the model's constructor before running any post-processing.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLStorySetStoriesConnection$Builder {
  public int count;
  @Nullable
  public ImmutableList<GraphQLStory> nodes;
  @Nullable
  public GraphQLPageInfo pageInfo;

  public GeneratedGraphQLStorySetStoriesConnection$Builder() {
    // Throws IllegalStateException unless this is a GraphQLStorySetStoriesConnection$Builder, so
    // the casts in the setters and in build hold.
    Preconditions.checkState(this instanceof GraphQLStorySetStoriesConnection$Builder);
  }

  public static GraphQLStorySetStoriesConnection$Builder fromConnection(GraphQLStorySetStoriesConnection Connection) {
    GraphQLStorySetStoriesConnection$Builder Builder = new GraphQLStorySetStoriesConnection$Builder();
    Builder.count = Connection.getCount();
    // The node list is shared by reference with the source connection. A null list is replaced by
    // an empty one only when build runs the model's constructor.
    Builder.nodes = Connection.getNodes();
    Builder.pageInfo = Connection.getPageInfo();
    return Builder;
  }

  public GraphQLStorySetStoriesConnection$Builder setNodes(@Nullable ImmutableList<GraphQLStory> nodes) {
    this.nodes = nodes;
    return (GraphQLStorySetStoriesConnection$Builder) this;
  }

  public GraphQLStorySetStoriesConnection$Builder setPageInfo(@Nullable GraphQLPageInfo pageInfo) {
    this.pageInfo = pageInfo;
    return (GraphQLStorySetStoriesConnection$Builder) this;
  }

  public GraphQLStorySetStoriesConnection build() {
    final GraphQLStorySetStoriesConnection model = new GraphQLStorySetStoriesConnection((GraphQLStorySetStoriesConnection$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
