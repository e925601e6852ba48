/*
 * Event for navigating to a node, keyed by that node's object type, which getKey reads from the
 * node on each call.
 */
package com.facebook.search.results.rows.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLNode;

/**
 * corresponds to a navigation on a node within a unit.
 */
public class SearchResultsUnitNavigationEvent implements KeyedEvent<GraphQLObjectType> {
  private GraphQLNode node;

  public SearchResultsUnitNavigationEvent(GraphQLNode node) {
    this.node = node;
  }

  private GraphQLObjectType getObjectType() {
    // The constructor accepts a null node, and getKey then throws a NullPointerException from
    // here.
    return node.getObjectType();
  }

  public final GraphQLNode getNode() {
    return node;
  }

  @Override
  public final GraphQLObjectType getKey() {
    return getObjectType();
  }
}
