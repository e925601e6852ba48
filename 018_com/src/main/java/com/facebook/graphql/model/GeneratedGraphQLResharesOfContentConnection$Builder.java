/*
 * Builder base holding the count for a reshares connection; its constructor admits only the
 * GraphQLResharesOfContentConnection$Builder subclass, so setCount's cast back to that type holds.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;

public class GeneratedGraphQLResharesOfContentConnection$Builder {
  public int count;

  /**
   * Returns the builder itself so that calls can be chained.
   */
  public GraphQLResharesOfContentConnection$Builder setCount(int argument) {
    count = argument;
    return (GraphQLResharesOfContentConnection$Builder)this;
  }

  public GeneratedGraphQLResharesOfContentConnection$Builder() {
    Preconditions.checkState(this instanceof GraphQLResharesOfContentConnection$Builder);
  }
}
