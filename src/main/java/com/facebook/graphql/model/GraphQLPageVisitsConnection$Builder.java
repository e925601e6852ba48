package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import java.util.Map;

/**
 * Mutable builder of GraphQLPageVisitsConnection; build() makes the model from the values set.
 */
public class GraphQLPageVisitsConnection$Builder {
  public int count;

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPageVisitsConnection$Builder from(GraphQLPageVisitsConnection model) {
    GraphQLPageVisitsConnection$Builder builder = new GraphQLPageVisitsConnection$Builder();
    builder.count = model.getCount();
    return builder;
  }

  public GraphQLPageVisitsConnection$Builder setCount(int count) {
    this.count = count;
    return this;
  }

  public GraphQLPageVisitsConnection build() {
    return new GraphQLPageVisitsConnection(this);
  }
}
