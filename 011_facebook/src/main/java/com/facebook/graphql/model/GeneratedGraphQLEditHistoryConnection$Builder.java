/*
 * Builder for GraphQLEditHistoryConnection that keeps count and nodes in public fields. setCount
 * chains by returning the instance cast to the subclass type, and build() hands the builder to the
 * model constructor. nodes is assigned directly on its field.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public class GeneratedGraphQLEditHistoryConnection$Builder {
  public int count;
  public ImmutableList<GraphQLEditAction> nodes;

  public GeneratedGraphQLEditHistoryConnection$Builder() {
    // Throws IllegalStateException unless this is a GraphQLEditHistoryConnection$Builder, which
    // keeps the casts below valid.
    Preconditions.checkState(this instanceof GraphQLEditHistoryConnection$Builder);
  }

  public GraphQLEditHistoryConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLEditHistoryConnection$Builder)this;
  }

  public GraphQLEditHistoryConnection build() {
    return new GraphQLEditHistoryConnection((GraphQLEditHistoryConnection$Builder)this);
  }
}
