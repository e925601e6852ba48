package com.facebook.search.results.rows.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLNode;

/**
 * corresponds to an update to a specific node, keyed by the object type of the node.
 */
public class SearchResultsNodeMutationEvent implements KeyedEvent<GraphQLObjectType> {
  private final GraphQLNode node;

  public SearchResultsNodeMutationEvent(GraphQLNode node) {
    this.node = node;
  }

  private GraphQLObjectType getObjectType() {
    return node.getObjectType();
  }

  public final GraphQLNode getNode() {
    return node;
  }

  /**
   * Keyed by the node's object type, so listeners subscribe per type rather than per node. A null
   * node throws here.
   */
  @Override
  public final GraphQLObjectType getKey() {
    return getObjectType();
  }
}
