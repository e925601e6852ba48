/*
 * Mutable builder for the edit-history connection: callers set count through setCount and nodes
 * through the public field, then call build. build passes the builder to the model constructor and
 * runs postprocess when the model implements Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLEditHistoryConnection$Builder {
  
  public int count;
  
  @Nullable
  public ImmutableList<GraphQLEditAction> nodes;
  
  public GeneratedGraphQLEditHistoryConnection$Builder() {
    // Only GraphQLEditHistoryConnection$Builder may extend this builder
    Preconditions.checkState(this instanceof GraphQLEditHistoryConnection$Builder);
  }
  
  public GraphQLEditHistoryConnection$Builder setCount(int val) {
    this.count = val;
    // The cast cannot fail, because the constructor check guarantees the subclass type and so
    // allows call chaining.
    return (GraphQLEditHistoryConnection$Builder) this;
  }
  
  public GraphQLEditHistoryConnection build() {
    // If nodes is still null here, the model constructor replaces it with an empty list.
    GraphQLEditHistoryConnection model = new GraphQLEditHistoryConnection((GraphQLEditHistoryConnection$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postprocess();
    }
    return model;
  }
}
