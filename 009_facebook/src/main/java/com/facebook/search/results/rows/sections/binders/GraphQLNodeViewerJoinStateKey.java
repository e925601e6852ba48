package com.facebook.search.results.rows.sections.binders;

import com.facebook.feed.rows.core.persistence.ContextStateKey;
import com.facebook.graphql.enums.GraphQLGroupJoinState;
import com.facebook.graphql.model.GraphQLNode;

/**
 * Holds the node's id and join state as they were when the key was made. Later changes on the node
 * do not affect an existing key.
 */
public class GraphQLNodeViewerJoinStateKey implements ContextStateKey<GraphQLGroupJoinState> {

  private final String nodeId;
  private final GraphQLGroupJoinState viewerJoinState;

  public GraphQLNodeViewerJoinStateKey(GraphQLNode node) {
    this.nodeId = node.getId();
    this.viewerJoinState = node.getViewerJoinState();
  }

  /**
   * Returns the captured join state, not the node id, so keys with equal join states return equal
   * values here.
   */
  public final Object getKey() {
    return getViewerJoinState();
  }

  public final String getNodeId() {
    return nodeId;
  }

  private GraphQLGroupJoinState getViewerJoinState() {
    return viewerJoinState;
  }
}
