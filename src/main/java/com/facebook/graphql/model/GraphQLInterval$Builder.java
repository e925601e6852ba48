package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import java.util.Map;

/**
 * Mutable builder of GraphQLInterval; build() makes the model from the values set.
 */
public class GraphQLInterval$Builder {
  public int lowerBound;
  public int upperBound;

  public GraphQLInterval$Builder setLowerBound(int lowerBound) {
    this.lowerBound = lowerBound;
    return this;
  }

  public GraphQLInterval$Builder setUpperBound(int upperBound) {
    this.upperBound = upperBound;
    return this;
  }

  public GraphQLInterval build() {
    return new GraphQLInterval(this);
  }
}
