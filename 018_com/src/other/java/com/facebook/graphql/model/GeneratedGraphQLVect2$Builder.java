/*
 * Collects x and y, both 0.0 until set, for a GraphQLVect2; the setters chain, and build creates
 * the model and then runs postprocess if it implements Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

public class GeneratedGraphQLVect2$Builder {
  public double x;
  public double y;

  public GeneratedGraphQLVect2$Builder() {
    // Throws IllegalStateException unless this is a GraphQLVect2$Builder, which keeps the setters'
    // casts valid.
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
    GraphQLVect2 graphqlModel = new GraphQLVect2((GraphQLVect2$Builder) this);
    if (graphqlModel instanceof Postprocessable) {
      ((Postprocessable) graphqlModel).postprocess();
    }
    return graphqlModel;
  }
}
