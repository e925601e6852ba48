/*
 * Mutable builder for GraphQLInlineActivitiesConnection holding only its node list. setNodes
 * stores the list and returns the concrete builder; build constructs the connection from this
 * builder and runs any post-processing.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLInlineActivitiesConnection$Builder {
  /**
   * May be left null: the connection constructor replaces a null list with an empty one.
   */
  public @Nullable ImmutableList<GraphQLInlineActivity> nodes;

  public GeneratedGraphQLInlineActivitiesConnection$Builder() {
    // Only the concrete subclass may be instantiated.
    Preconditions.checkState(this instanceof GraphQLInlineActivitiesConnection$Builder);
  }

  public GraphQLInlineActivitiesConnection$Builder setNodes(
      @Nullable ImmutableList<GraphQLInlineActivity> nodes) {
    // Stores the caller's list reference directly; ImmutableList cannot be changed later, so
    // sharing it does no harm.
    this.nodes = nodes;
    return (GraphQLInlineActivitiesConnection$Builder) this;
  }

  public GraphQLInlineActivitiesConnection build() {
    final GraphQLInlineActivitiesConnection instance = new GraphQLInlineActivitiesConnection((GraphQLInlineActivitiesConnection$Builder) this);
    // Post-processing applies only when the concrete connection implements Postprocessable.
    if (instance instanceof Postprocessable) {
      ((Postprocessable) instance).postProcess();
    }
    return instance;
  }
}
