/*
 * Collects the count, nodes and page info for a top-level comments connection and turns them into
 * an immutable model. fromConnection copies an existing model's fields, so a caller can change a
 * few with the chained setters and then call build. Only the concrete builder subclass may be
 * created, and every setter's downcast relies on that.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLTopLevelCommentsConnection$Builder {
  public int count;

  @Nullable
  public ImmutableList<GraphQLComment> nodes;

  @Nullable
  public GraphQLPageInfo pageInfo;

  // Default constructor.
  public GeneratedGraphQLTopLevelCommentsConnection$Builder() {
    // Throws IllegalStateException when anything other than the concrete subclass is constructed,
    // which keeps the casts in the setters and in build valid.
    Preconditions.checkState(this instanceof GraphQLTopLevelCommentsConnection$Builder);
  }

  public static GraphQLTopLevelCommentsConnection$Builder fromConnection(GraphQLTopLevelCommentsConnection connection) {
    GraphQLTopLevelCommentsConnection$Builder builder = new GraphQLTopLevelCommentsConnection$Builder();
    builder.count = connection.count;
    builder.nodes = connection.nodes;
    builder.pageInfo = connection.pageInfo;
    return builder;
  }

  
  public GraphQLTopLevelCommentsConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLTopLevelCommentsConnection$Builder) this;
  }
  

  
  public GraphQLTopLevelCommentsConnection$Builder setNodes(@Nullable ImmutableList<GraphQLComment> nodes) {
    this.nodes = nodes;
    return (GraphQLTopLevelCommentsConnection$Builder) this;
  }
  

  
  public GraphQLTopLevelCommentsConnection$Builder setPageInfo(@Nullable GraphQLPageInfo pageInfo) {
    this.pageInfo = pageInfo;
    return (GraphQLTopLevelCommentsConnection$Builder) this;
  }
  

  public GraphQLTopLevelCommentsConnection build() {
    GraphQLTopLevelCommentsConnection _instance = new GraphQLTopLevelCommentsConnection((GraphQLTopLevelCommentsConnection$Builder) this);
    // Lets the model run its own fix-up after construction. Nodes left null on the builder have
    // already become an empty list in the model constructor by this point.
    if (_instance instanceof Postprocessable) {
      ((Postprocessable) _instance).postProcess();
    }
    return _instance;
  }
}
