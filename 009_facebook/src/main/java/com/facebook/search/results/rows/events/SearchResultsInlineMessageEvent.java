package com.facebook.search.results.rows.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLNode;

/**
 * corresponds to an inline message within a unit, keyed by the object type of the node.
 */
public class SearchResultsInlineMessageEvent implements KeyedEvent<GraphQLObjectType> {
  private final GraphQLNode node;

  public SearchResultsInlineMessageEvent(GraphQLNode node) {
    this.node = node;
  }

  private GraphQLObjectType getObjectType() {
    return node.getObjectType();
  }

  public final GraphQLNode getNode() {
    return node;
  }

  /**
   * Keyed by the node's object type, so listeners subscribe per type, not per node. A null node
   * throws here.
   */
  @Override
  public final GraphQLObjectType getKey() {
    return getObjectType();
  }
}
