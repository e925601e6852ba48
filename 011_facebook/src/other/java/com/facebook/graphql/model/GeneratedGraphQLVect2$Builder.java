/*
 * Collects x and y for a 2D vector through chained setters and passes itself to the vector's
 * constructor in build().
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;

public class GeneratedGraphQLVect2$Builder {
  public double x;
  public double y;


  public GeneratedGraphQLVect2$Builder() {
    // Throws IllegalStateException unless this is the concrete subclass, so the casts in the
    // setters and in build cannot fail.
    Preconditions.checkState(this instanceof GraphQLVect2$Builder);
  }

  
  public GraphQLVect2$Builder setX(double x) {
    this.x = x;
    return (GraphQLVect2$Builder) this;
  }

  
  public GraphQLVect2$Builder setY(double y) {
    this.y = y;
    return (GraphQLVect2$Builder) this;
  }

  public GraphQLVect2 build() {
    return new GraphQLVect2((GraphQLVect2$Builder) this);
  }
}
