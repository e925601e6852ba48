/*
 * Rejects a fetched bootstrap edge before it is stored unless its node exists and has a non-empty
 * id and name, throwing a GraphSearchException with error BAD_SUGGESTION. The checks run in that
 * order and the first failure is the one thrown.
 */
package com.facebook.search.bootstrap.common.validation;

import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges;
import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges$Node;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchException;
import com.google.common.base.Strings;

import javax.inject.Singleton;

/**
 * Checks that a bootstrap entity from the server can be indexed: it has a node with an id and a
 * name.
 */
@Singleton
public class BootstrapEntityValidator {
  private static final BootstrapEntityValidator INSTANCE = new BootstrapEntityValidator();

  public static BootstrapEntityValidator getInstance() {
    return INSTANCE;
  }

  /**
   * Static, so callers need no instance; a null edge throws NullPointerException at getNode.
   */
  public static void validate(FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges edge)
      throws GraphSearchException {
    FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges$Node node =
        edge.getNode();
    if (node == null) {
      throw new GraphSearchException(GraphSearchError.BAD_SUGGESTION, "Bootstrap entity has no node");
    }
    // isNullOrEmpty rejects only null and "", so an id of " " passes.
    if (Strings.isNullOrEmpty(node.getId())) {
      throw new GraphSearchException(GraphSearchError.BAD_SUGGESTION, "Bootstrap entity has no id");
    }
    if (Strings.isNullOrEmpty(node.getName())) {
      // The id is known to be non-empty here, so the message can name the entity.
      throw new GraphSearchException(
          GraphSearchError.BAD_SUGGESTION, "Bootstrap entity " + node.getId() + " has no name");
    }
  }
}
