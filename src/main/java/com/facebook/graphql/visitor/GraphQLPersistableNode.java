package com.facebook.graphql.visitor;

import javax.annotation.Nullable;

/**
 * A model with an id of its own, by which caches store it and visitors find it.
 */
public interface GraphQLPersistableNode {
  /**
   * The node's id; null when the response carried none.
   */
  @Nullable
  String getId();
}
