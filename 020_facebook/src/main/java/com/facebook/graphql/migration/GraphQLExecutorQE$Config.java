/*
 * Immutable flag that GraphQLExecutorQE.parseConfig reads from experiment parameters.
 */
package com.facebook.graphql.migration;

public class GraphQLExecutorQE$Config {
  public final boolean ufiEnabled;


  GraphQLExecutorQE$Config(
      boolean ufiEnabled) {
    this.ufiEnabled = ufiEnabled;
  }
}
