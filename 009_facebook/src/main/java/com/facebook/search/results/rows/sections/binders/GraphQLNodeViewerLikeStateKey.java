package com.facebook.search.results.rows.sections.binders;

import com.facebook.feed.rows.core.persistence.ContextStateKey;
import com.facebook.graphql.model.GraphQLNode;

/**
 * {@link ContextStateKey} for keeping track of the viewer's like state for nodes.
 */
public class GraphQLNodeViewerLikeStateKey implements ContextStateKey<Boolean> {
  private final String nodeId;
  // Snapshot of the node's like state taken when the key is created.
  private final boolean doesViewerLike;

  /**
   * The id and like flag are read once here, so later changes to the entity do not reach this key;
   * a new key is needed to see them.
   */
  public GraphQLNodeViewerLikeStateKey(GraphQLNode entity) {
    this.nodeId = entity.getId();
    this.doesViewerLike = entity.getDoesViewerLike();
  }

  public final String getKey() {
    return this.nodeId;
  }

  /**
   * Returns the like flag captured at construction, boxed.
   */
  public final Boolean getInitialValue() {
    return getDoesViewerLike();
  }

  /**
   * Indicates the state of the viewer's like on the node to be associated with the instance wrapped
   * in this class.
   * @return true if the session viewer is liking the node associated with this state, false
   * otherwise.
   */
  private Boolean getDoesViewerLike() {
    return this.doesViewerLike;
  }
}
