/*
 * Wraps one of two sources, an entity suggestion or a graph search result edge, chosen by
 * whichever static factory created it; the other field is null. The id, type and name getters read
 * from the entity suggestion when it is present and otherwise from the edge's node. It always
 * reports the TYPEAHEAD_SUGGESTIONS group.
 */
package com.facebook.search.model;

import com.facebook.graphql.model.GraphQLGraphSearchResultsEdge;
import com.google.common.base.Objects;

/**
 * A suggestion wrapper for a see more suggestion.
 */
public class SeeMoreResult implements TypeaheadSuggestion {
  private EntitySuggestion entitySuggestion;
  private GraphQLGraphSearchResultsEdge graphSearchEdge;

  private SeeMoreResult(EntitySuggestion entitySuggestion, GraphQLGraphSearchResultsEdge edge) {
    this.entitySuggestion = entitySuggestion;
    this.graphSearchEdge = edge;
  }

  public final EntitySuggestion getEntitySuggestion() {
    return entitySuggestion;
  }

  public final GraphQLGraphSearchResultsEdge getGraphSearchEdge() {
    return graphSearchEdge;
  }

  public static SeeMoreResult fromEntitySuggestion(EntitySuggestion entitySuggestion) {
    return new SeeMoreResult(entitySuggestion, /* edge */ null);
  }

  public static SeeMoreResult fromGraphSearchEdge(GraphQLGraphSearchResultsEdge edge) {
    return new SeeMoreResult(/* entitySuggestion */ null, edge);
  }

  @Override
  public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor) {
    return visitor.visitSeeMoreResult(this);
  }

  @Override
  public final void accept(TypeaheadSuggestionVisitor visitor) {
    visitor.visitSeeMoreResult(this);
  }

  @Override
  public final SuggestionGroup$GroupType getGroupType() {
    return SuggestionGroup$GroupType.TYPEAHEAD_SUGGESTIONS;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof SeeMoreResult)) {
      return false;
    }
    final SeeMoreResult other = (SeeMoreResult) that;

    // When this wraps an entity suggestion, the result rests entirely on comparing it with the
    // other's entity suggestion. That value is null if the other result is edge-backed.
    if (entitySuggestion != null) {
      return entitySuggestion.equals(other.getEntitySuggestion());
    }

    final GraphQLGraphSearchResultsEdge thisEdge = this.graphSearchEdge;
    final GraphQLGraphSearchResultsEdge otherEdge = other.getGraphSearchEdge();

    // Edge-backed results are equal only when both nodes exist and share an id. A null edge or a
    // null node on either side makes them unequal.
    return thisEdge != null && thisEdge.getNode() != null
        && otherEdge != null && otherEdge.getNode() != null
        && thisEdge.getNode().getId().equals(otherEdge.getNode().getId());
  }

  @Override
  public int hashCode() {
    // Hashes the entity id or the node id, whichever source is set. For an edge-backed result the
    // node must be non-null, or this throws NullPointerException.
    return Objects.hashCode(
        entitySuggestion != null ? entitySuggestion.getEntityId() : null,
        graphSearchEdge != null ? graphSearchEdge.getNode().getId() : null);
  }

  /**
   * Needs one source to be set. An edge-backed result whose node is null throws
   * NullPointerException here, and in the two getters below.
   */
  public final String getId() {
    return entitySuggestion != null ?
        entitySuggestion.getEntityId() : graphSearchEdge.getNode().getId();
  }

  public final String getObjectType() {
    return entitySuggestion != null ?
        entitySuggestion.getObjectType().toString() : graphSearchEdge.getNode().getObjectType().toString();
  }

  public final String getName() {
    return entitySuggestion != null ?
        entitySuggestion.getName() : graphSearchEdge.getNode().getName();
  }
}
