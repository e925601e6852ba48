/*
 * Declares, through the GatekeeperSetProvider interface, the one gatekeeper the executor reads,
 * the same key the Boolean auto-provider checks; the class holds no state, so getInstance simply
 * builds a new one.
 */
package com.facebook.graphql.executor;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * The gatekeepers that the GraphQL executor and its cache visitors read.
 */
public class GraphQLExecutorGatekeeperSetProvider implements GatekeeperSetProvider {

  @Inject
  public GraphQLExecutorGatekeeperSetProvider() {
  }

  public static GraphQLExecutorGatekeeperSetProvider getInstance() {
    return new GraphQLExecutorGatekeeperSetProvider();
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of(GraphQLQueryExecutorModule.CONSISTENCY_VISITOR_UPDATE_GATEKEEPER);
  }
}
