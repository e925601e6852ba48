/*
 * Context-state key for a group's viewer join state, keyed by node id. Its initial value is the
 * join state the node had when the key was constructed. The group binder builds one of these in
 * prepare to read the stored state.
 */
package com.facebook.search.results.rows.sections.binders;

import com.facebook.feed.rows.core.persistence.ContextStateKey;
import com.facebook.graphql.enums.GraphQLGroupJoinState;
import com.facebook.graphql.model.GraphQLNode;

public class GraphQLNodeViewerJoinStateKey implements ContextStateKey<GraphQLGroupJoinState> {

  private final String nodeId;
  /**
   * Captured once in the constructor, so later changes to the node do not alter this key's initial
   * value.
   */
  private final GraphQLGroupJoinState viewerJoinState;

  public GraphQLNodeViewerJoinStateKey(GraphQLNode node) {
    this.nodeId = node.getId();
    this.viewerJoinState = node.getViewerJoinState();
  }

  /**
   * Returns the join state captured when the key was made; the node id is the key.
   */
  public final GraphQLGroupJoinState getInitialValue() {
    return getViewerJoinState();
  }

  public final String getKey() {
    return nodeId;
  }

  private GraphQLGroupJoinState getViewerJoinState() {
    return viewerJoinState;
  }
}
